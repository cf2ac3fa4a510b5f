package i0;

/** Stand-in for TextSelectionColorsKt: a is LocalTextSelectionColors, by default the baseline colours. */
public final class q1_2 {
    public static final runtime.ValueProvider<app.pack.util.p1_2> a = new runtime.ValueProvider<>(
            "LocalTextSelectionColors",
            () -> new app.pack.util.p1_2(k1.x_2.d(0xFF4286F4L), k1.x_2.d(0x664286F4L)));

    private q1_2() {
    }
}
