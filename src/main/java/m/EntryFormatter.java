/*
 * Exposes format.EntryFormatter unchanged and passes kind straight to its constructor.
 */
package m;

/** format.EntryFormatter under the name PackVerifier uses. */
public final class EntryFormatter extends format.EntryFormatter {

    public EntryFormatter(int kind) {
        super(kind);
    }
}
