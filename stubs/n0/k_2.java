package n0;

/** Stand-in for androidx.compose.runtime.ComposerKt: a(message) raises a composition error. */
public final class k_2 {
    private k_2() {
    }

    public static Void a(String message) {
        throw new IllegalStateException("Compose runtime error: " + message);
    }
}
