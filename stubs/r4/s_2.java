package r4;

import java.io.IOException;
import java.io.InputStream;

import app.audio.PcmData;
import app.audio.WavDecoder;


/**
 * Stand-in for an R8-merged static holder: C Intrinsics.checkNotNull (stdlib); N Offset.round() to an
 * IntOffset (ui-unit); n is the app's own WAV decoding, handed on to app.audio.WavDecoder.
 */
public final class s_2 {
    private s_2() {
    }

    public static void C(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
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
