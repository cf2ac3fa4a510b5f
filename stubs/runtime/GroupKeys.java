package runtime;

/** Renamed spelling of the runtime's group keys: PROVIDER is the `reference` object key. */
public final class GroupKeys {
    public static final Object PROVIDER = new Object() {
        @Override
        public String toString() {
            return "reference";
        }
    };

    private GroupKeys() {
    }
}
