/*
 * Stateless marker type; the private constructor leaves INSTANCE as its only value.
 */
package app.engine;

/** The sample-library dialog: status, import and verification. */
public final class SampleLibraryState extends DialogState {
    public static final SampleLibraryState INSTANCE = new SampleLibraryState();

    private SampleLibraryState() {
    }
}
