/*
 * Both lists are stored as given, not copied, so the caller's lists are shared with this result.
 */
package app.library;

import java.util.ArrayList;

/** Resultado de leer manifest.tsv: las entradas válidas y un mensaje por cada línea rechazada. */
public final class ManifestParseResult {
    public final ArrayList entries;
    public final ArrayList errors;

    public ManifestParseResult(ArrayList entries, ArrayList errors) {
        this.entries = entries;
        this.errors = errors;
    }
}
