package runtime;

/** Renamed spelling of Composer.Companion: Empty is Composer.Empty. */
public final class ComposerConstants {
    public static final EmptyValue Empty = (EmptyValue) n0.j_2.a;

    private ComposerConstants() {
    }
}
