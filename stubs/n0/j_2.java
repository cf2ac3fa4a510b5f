package n0;

/** Stand-in for androidx.compose.runtime.Composer.Companion: a is Composer.Empty. */
public final class j_2 {
    /** The one Empty marker; its class carries every spelling of Empty. */
    public static final e_2 a = new Marker("Empty");

    private j_2() {
    }

    /** Composer.Empty, and the never-equal policy the code spells as the same class. */
    public static final class Marker implements runtime.EmptyMarker {
        private final String name;

        public Marker(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
