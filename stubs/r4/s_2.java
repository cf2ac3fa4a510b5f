package r4;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import app.audio.PcmData;
import app.audio.WavDecoder;

import kotlin.ResultKt;
import kotlin.io.TextStreamsKt;
import kotlin.ranges.RangesKt;

/**
 * Stand-in for an R8-merged static holder: k is ResultKt.createFailure (as Result.Failure), g/h/i/j
 * RangesKt.coerceIn, L TextStreamsKt.readText, C Intrinsics.checkNotNull (stdlib); N Offset.round() to an IntOffset (ui-unit);
 * n is the app's own WAV decoding, handed on to app.audio.WavDecoder.
 */
public final class s_2 {
    private s_2() {
    }

    public static void C(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static Object k(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static float g(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int h(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long i(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static <T extends Comparable<? super T>> T j(T value, T min, T max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static String L(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    public static long N(long offset) {
        int x = Math.round(unit.FloatBits.high(offset));
        int y = Math.round(unit.FloatBits.low(offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static PcmData n(InputStream stream) throws IOException {
        return WavDecoder.decode(stream);
    }
}
