/*
 * Accepts only regular files whose name has the extension chosen by kind: kinds 0 and 1 both take
 * .wav, matched case-insensitively, and any other kind takes .json, matched case-sensitively;
 * directories are always rejected.
 */
package app.audio;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public final class MediaFileFilter implements FileFilter {
    public final int kind;

    public MediaFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        boolean accepted = false;
        switch (this.kind) {
            case 0:
                if (file.isFile()) {
                    // Locale.ROOT keeps the lowercasing the same under every device locale, so
                    // "Take.WAV" matches.
                    String lowerCase = file.getName().toLowerCase(Locale.ROOT);
                    if (lowerCase.endsWith(".wav")) {
                        accepted = true;
                    }
                }
                return accepted;
            case 1:
                if (file.isFile()) {
                    String lowerCase2 = file.getName().toLowerCase(Locale.ROOT);
                    if (lowerCase2.endsWith(".wav")) {
                        accepted = true;
                    }
                }
                return accepted;
            default:
                // No lowercasing here, so "preset.JSON" is rejected.
                if (file.isFile() && file.getName().endsWith(".json")) {
                    accepted = true;
                }
                return accepted;
        }
    }
}
