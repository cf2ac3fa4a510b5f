/*
 * Decodes a whole WAVE byte stream in memory. decode checks the RIFF header, then walks the chunk
 * list: it validates the fmt chunk and converts the first data chunk it reaches. The three helpers
 * read four-character tags and little-endian 16- and 32-bit fields at byte offsets. The fmt chunk
 * must come before data, since channels stays 0 until fmt has been read.
 */
package app.audio;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

/**
 * Reads a RIFF/WAVE file of 16-bit PCM at 44.1 kHz, mono or stereo, into interleaved stereo
 * (mono is doubled): PcmData(frame count, samples). Anything else throws.
 */
public final class WavDecoder {
    private WavDecoder() {
    }

    public static PcmData decode(InputStream in) throws IOException {
        // The whole stream is buffered, so memory use equals the file size, and every later offset
        // indexes this array.
        byte[] b = ByteStreamsKt.readBytes(in);
        // Twelve bytes cover "RIFF", the 4-byte RIFF size (never read) and "WAVE", so chunk
        // headers start at offset 12.
        if (b.length < 12 || !tag(b, 0, "RIFF") || !tag(b, 8, "WAVE")) throw new IOException("not a WAVE file");
        int channels = 0;
        int at = 12;
        // Each chunk is an 8-byte header (tag, then little-endian size) followed by its body; the
        // loop stops once no full header fits.
        while (at + 8 <= b.length) {
            long size = u32(b, at + 4);
            int body = at + 8;
            // size is a long compared with the bytes left, so a declared size past the end throws
            // before the int casts below.
            if (size > b.length - body) throw new IOException("chunk past the end of the file");
            if (tag(b, at, "fmt ")) {
                if (size < 16) throw new IOException("short fmt chunk");
                int format = u16(b, body);
                channels = u16(b, body + 2);
                long rate = u32(b, body + 4);
                int bits = u16(b, body + 14);
                // In the extensible format (0xFFFE) the sub-format GUID sits at body offset 24,
                // and its first two bytes carry the real format code.
                if (format == 0xFFFE && size >= 26) format = u16(b, body + 24);
                if (format != 1 || bits != 16 || rate != 44100 || (channels != 1 && channels != 2)) {
                    throw new IOException("unsupported format " + format + ", " + channels + " ch, " + rate + " Hz, " + bits + " bit");
                }
            } else if (tag(b, at, "data")) {
                if (channels == 0) throw new IOException("data before fmt");
                // Odd leftover bytes are dropped: a 1001-byte stereo body gives 1001 / 4 = 250
                // frames.
                int frames = (int) (size / (2L * channels));
                short[] pcm = new short[frames * 2];
                for (int f = 0; f < frames; f++) {
                    int p = body + f * 2 * channels;
                    // Narrowing the unsigned value to short restores the signed sample, so 0xFFFF
                    // becomes -1.
                    short left = (short) u16(b, p);
                    pcm[2 * f] = left;
                    pcm[2 * f + 1] = channels == 2 ? (short) u16(b, p + 2) : left;
                }
                // Only the first data chunk is decoded; chunks after it are never read.
                return new PcmData(frames, pcm);
            }
            // RIFF pads odd-sized bodies with one byte, so a 5-byte chunk whose body starts at 20
            // puts the next header at 26.
            at = body + (int) size + (int) (size & 1);
        }
        throw new IOException("no data chunk");
    }

    private static boolean tag(byte[] b, int at, String tag) {
        for (int i = 0; i < 4; i++) if (b[at + i] != tag.charAt(i)) return false;
        return true;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int at) {
        // Returned as a long so a top byte of 0x80 or more stays positive: bytes 00 00 00 80 give
        // 2147483648.
        return u16(b, at) | (long) u16(b, at + 2) << 16;
    }
}
