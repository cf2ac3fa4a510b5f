package c0;

/** Stand-in for foundation's text-toolbar close listener. */
public interface g_2 {
    void close();
}
