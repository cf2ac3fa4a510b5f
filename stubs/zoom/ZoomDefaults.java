package zoom;

/** Stand-in for the defaults holder: dispatcher is the one ZoomJobs run on. */
public final class ZoomDefaults {
    public static final Dispatcher dispatcher = new Dispatcher();

    private ZoomDefaults() {
    }
}
