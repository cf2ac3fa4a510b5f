/*
 * Builds little-endian WAVE files in memory and runs them through the decoder reached by r4.s_2.n.
 * wav assembles the RIFF header, a 16-byte fmt chunk, an optional LIST chunk and the data chunk.
 * decode wraps the bytes in a stream, and each test either compares the returned PcmData or
 * expects an IOException. The accepted input is 16-bit PCM at 44100 Hz in one or two channels, and
 * it comes out as interleaved stereo frames.
 */
package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** The decoder as SampleLoader calls it (r4.s_2.n). */
public class WavDecoderTest {
    /** A WAVE file: fmt (format, channels, rate, bits), an optional odd-sized chunk before data, then data. */
    static byte[] wav(int format, int channels, int rate, int bits, boolean extraChunk, short... samples) {
        // The 100 spare bytes cover every header: 12 for RIFF, 24 for fmt, 12 for LIST and 8 for
        // data, which is 56 at most. Each sample then adds 2 bytes.
        ByteBuffer b = ByteBuffer.allocate(100 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size field is left at 0, so these files never carry a real outer length.
        b.put("RIFF".getBytes()).putInt(0).put("WAVE".getBytes());
        // The byte rate and block align come from the arguments. At 44100 Hz, 2 channels and 16
        // bits, the byte rate is 44100*2*2 = 176400 and the block align is 4.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) format).putShort((short) channels).putInt(rate)
                .putInt(rate * channels * bits / 8).putShort((short) (channels * bits / 8)).putShort((short) bits);
        // The LIST chunk declares 3 bytes but 4 are written, because RIFF pads odd chunks to an
        // even length. The decoder has to skip the pad byte to land on "data".
        if (extraChunk) b.put("LIST".getBytes()).putInt(3).put(new byte[]{1, 2, 3, 0});
        // The data length counts 2 bytes per short even when the fmt chunk claims 8 bits, so only
        // the header field differs in the 8-bit rejection case.
        b.put("data".getBytes()).putInt(samples.length * 2);
        for (short s : samples) b.putShort(s);
        // Only the bytes actually written are returned, not the whole spare capacity of the
        // buffer.
        byte[] out = new byte[b.position()];
        b.flip();
        b.get(out);
        return out;
    }

    static PcmData decode(byte[] bytes) throws IOException {
        return r4.s_2.n(new ByteArrayInputStream(bytes));
    }

    @Test
    public void stereoAndMonoComeOutAsInterleavedStereoFrames() throws IOException {
        // Two stereo frames, including both 16-bit extremes, with the odd LIST chunk placed before
        // data.
        PcmData stereo = decode(wav(1, 2, 44100, 16, true, (short) 1, (short) -2, (short) 32767, (short) -32768));
        assertEquals(2, stereo.frameCount);
        assertArrayEquals(new short[]{1, -2, 32767, -32768}, stereo.samples);
        PcmData mono = decode(wav(1, 1, 44100, 16, false, (short) 5, (short) -7, (short) 9));
        assertEquals(3, mono.frameCount);
        // Each mono sample is written twice, once for the left channel and once for the right, so
        // 3 frames become 6 shorts.
        assertArrayEquals(new short[]{5, 5, -7, -7, 9, 9}, mono.samples);
    }

    @Test
    public void badInputThrows() {
        byte[] good = wav(1, 2, 44100, 16, false, (short) 1, (short) 2);
        byte[] notRiff = good.clone();
        notRiff[0] = 'X';
        byte[] truncated = java.util.Arrays.copyOf(good, good.length - 1);
        // Cutting at 36 bytes keeps RIFF (12) and fmt (8 + 16) but drops the data chunk entirely.
        byte[] noData = java.util.Arrays.copyOf(good, 36);
        // This list also includes a 5-byte file, 8-bit samples, format code 3, a 48000 Hz rate and
        // 6 channels. Every one of these must raise IOException.
        for (byte[] bad : new byte[][]{notRiff, truncated, noData, new byte[5],
                wav(1, 2, 44100, 8, false, (short) 1), wav(3, 2, 44100, 16, false, (short) 1),
                wav(1, 2, 48000, 16, false, (short) 1), wav(1, 6, 44100, 16, false, (short) 1)}) {
            assertThrows(IOException.class, () -> decode(bad));
        }
    }
}
