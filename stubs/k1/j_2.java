package k1;

/** Stand-in for AndroidPath_androidKt and InlineClassHelper merged: a() is Path(), b throws. */
public final class j_2 {
    private j_2() {
    }

    public static h_2 a() {
        return new h_2(new android.graphics.Path());
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
