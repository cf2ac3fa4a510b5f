package work;

/** Stand-in for androidx.work.Logger under the name CompatUtils uses, joined to q4.u_2 that holds its behaviour. */
public final class WorkLogger extends q4.u_2 {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        f(tag, message);
    }

    public void warning(String tag, String message) {
        h(tag, message);
    }
}
