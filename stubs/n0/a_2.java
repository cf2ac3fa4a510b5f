package n0;

import kotlin.jvm.functions.Function2;

/** Stand-in for androidx.compose.runtime.Applier. */
public interface a_2 {
    /** insertTopDown. */
    void a(int index, Object instance);

    /** down. */
    void b(Object node);

    /** clear. */
    void c();

    /** apply(block, value). */
    void d(Function2 block, Object value);

    /** insertBottomUp. */
    void e(int index, Object instance);

    /** move. */
    void g(int from, int to, int count);

    /** current. */
    Object h();

    /** remove. */
    void i(int index, int count);

    /** up. */
    void j();
}
