package z4;

/** Stand-in for androidx.work.impl.WorkLauncherImpl: a is the Processor that starts the work. */
public final class l_2 {
    public final r4.e_2 a;

    public l_2(r4.e_2 processor) {
        this.a = processor;
    }
}
