/*
 * Renders every tone described by files() into an in-memory WAV and either writes each one to a
 * folder or prints one tab-separated line per tone with its name, byte length, SHA-256 hex and
 * family. files() fixes the names and their order, and wav() turns one {name, family, note,
 * velocity} row into bytes. The two modes of main therefore agree file for file. Every file comes
 * out at 44 + 11025 × 4 = 44144 bytes, so only the digest tells tones apart.
 */
package app.library;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the short tones that src/main/assets/library/manifest.tsv names (the app ships no
 * samples): 16-bit stereo 44.1 kHz WAV, a quarter second of a decaying sine at the note's pitch,
 * louder for higher velocity tags. StrictMath makes them byte-identical everywhere.
 * Run: java src/test/java/app/library/LibraryTones.java FOLDER (writes the files), or with
 * --manifest instead of FOLDER (prints the manifest's lines).
 */
public final class LibraryTones {
    /**
     * MIDI note numbers, turned into pitch in wav() with note 69 at 440 Hz, so 36 plays about 65.4
     * Hz and 84 about 1046.5 Hz.
     */
    public static final int[] NOTES = {36, 48, 60, 72, 84};
    /**
     * Velocity tags kept as three-digit text, because each one is both pasted into the file name
     * and parsed back as the velocity, so "040" gives 40.
     */
    public static final String[] LAYERS = {"040", "050", "058", "066", "074", "083", "092", "105", "118", "127"};

    public static void main(String[] args) throws Exception {
        // main needs at least one argument, and a call with none throws
        // ArrayIndexOutOfBoundsException.
        if (args[0].equals("--manifest")) {
            for (String[] file : files()) {
                byte[] data = wav(file);
                System.out.println(file[0] + "\t" + data.length + "\t" + sha256(data) + "\t" + file[1]);
            }
        } else {
            writeAll(new File(args[0]));
        }
    }

    /** Writes every file into dir and returns them, in manifest order. */
    public static List<File> writeAll(File dir) throws IOException {
        // The result of mkdirs is not checked, so a folder that cannot be made only shows up when
        // Files.write throws.
        dir.mkdirs();
        List<File> written = new ArrayList<>();
        for (String[] file : files()) {
            File target = new File(dir, file[0]);
            // An existing file of the same name is overwritten.
            Files.write(target.toPath(), wav(file));
            written.add(target);
        }
        return written;
    }

    /** {name, family, note, velocity}: the names SampleLibrary parses for grand and EP files. */
    static List<String[]> files() {
        List<String[]> files = new ArrayList<>();
        for (int note : NOTES) {
            for (String layer : LAYERS) {
                // %03d pads the note, so note 60 at layer "083" becomes "Grand Imperial Damped 060
                // 083.wav"; the grand set holds 5 × 10 = 50 files.
                files.add(new String[]{String.format("Grand Imperial Damped %03d %s.wav", note, layer), "grand",
                        String.valueOf(note), layer});
            }
        }
        // The five EP files follow the 50 grand ones, for 55 rows in all, and always carry
        // velocity "100".
        for (int note : NOTES) {
            files.add(new String[]{String.format("ep_%02d_01.wav", note), "ep", String.valueOf(note), "100"});
        }
        return files;
    }

    public static byte[] wav(String[] file) {
        int note = Integer.parseInt(file[2]);
        // Velocity scales the peak linearly up to 0.6 of full scale at 127, so 40 gives 0.6 × 40 /
        // 127 ≈ 0.189.
        double amplitude = 0.6 * Integer.parseInt(file[3]) / 127.0;
        // Equal temperament, 12 notes per doubling: note 72 gives 440 × 2^(3/12) ≈ 523.25 Hz.
        double freq = 440.0 * StrictMath.pow(2.0, (note - 69) / 12.0);
        // 11025 frames at 44100 Hz is 0.25 s; each frame is 2 channels × 2 bytes.
        int frames = 11025;
        int dataBytes = frames * 4;
        byte[] out = new byte[44 + dataBytes];
        ascii(out, 0, "RIFF");
        // RIFF chunk size counts everything after its first 8 bytes: 36 header bytes plus the
        // sample data.
        le(out, 4, 36 + dataBytes, 4);
        ascii(out, 8, "WAVEfmt ");
        // PCM fmt chunk: 16 bytes long, format 1, 2 channels.
        le(out, 16, 16, 4);
        le(out, 20, 1, 2);
        le(out, 22, 2, 2);
        le(out, 24, 44100, 4);
        // Byte rate 44100 × 4 = 176400 and block align 4 follow from stereo 16-bit frames.
        le(out, 28, 44100 * 4, 4);
        le(out, 32, 4, 2);
        le(out, 34, 16, 2);
        ascii(out, 36, "data");
        le(out, 40, dataBytes, 4);
        for (int i = 0; i < frames; i++) {
            double t = i / 44100.0;
            double s = StrictMath.sin(2 * StrictMath.PI * freq * t);
            if (file[1].equals("ep")) {
                // EP tones mix 30% of the second harmonic into the sine, and since the weights sum
                // to 1 the peak stays within ±1.
                s = 0.7 * s + 0.3 * StrictMath.sin(4 * StrictMath.PI * freq * t);
            }
            // The exp(-6t) decay falls to about 0.22 by the last frame, and the largest sample,
            // 32767 × 0.6 ≈ 19660, fits in a signed 16-bit field.
            int v = (int) StrictMath.round(32767 * amplitude * s * StrictMath.exp(-6.0 * t));
            // The same sample goes into the left and right slot of each frame.
            le(out, 44 + i * 4, v, 2);
            le(out, 46 + i * 4, v, 2);
        }
        return out;
    }

    static String sha256(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            // For a Byte argument, %02x prints the unsigned value, so each byte gives exactly two
            // digits and the digest 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void ascii(byte[] out, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            // Each char is cast straight to one byte, which suits only the ASCII chunk tags used
            // here.
            out[at + i] = (byte) text.charAt(i);
        }
    }

    private static void le(byte[] out, int at, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Writes little-endian, and the arithmetic shift keeps a negative sample in two's
            // complement, so -1 becomes 0xFF 0xFF.
            out[at + i] = (byte) (value >> (8 * i));
        }
    }
}
