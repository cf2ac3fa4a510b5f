package work;

/** Stand-in for androidx.work.Tracer (R8 merged it by kind; 0 is the default tracer): sections go to android.os.Trace. */
public final class Tracer {
    public Tracer(int kind) {
    }

    public void beginSection(String label) {
        android.os.Trace.beginSection(label.length() > 127 ? label.substring(0, 127) : label);
    }

    public void endSection() {
        android.os.Trace.endSection();
    }
}
