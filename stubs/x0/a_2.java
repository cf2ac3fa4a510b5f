package x0;

/** Stand-in for androidx.compose.runtime.internal.AtomicInt. */
public class a_2 extends java.util.concurrent.atomic.AtomicInteger {
    public a_2() {
    }
}
