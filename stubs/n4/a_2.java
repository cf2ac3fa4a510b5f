package n4;

import android.graphics.Rect;

/** Stand-in for androidx.window.core.Bounds: a left, b_3 top, c right, d bottom. */
public final class a_2 {
    public final int a;
    public final int b_3;
    public final int c;
    public final int d;

    /**
     * Unlike androidx.window's Bounds, there is no check that left <= right and top <= bottom.
     */
    public a_2(Rect rect) {
        this.a = rect.left;
        this.b_3 = rect.top;
        this.c = rect.right;
        this.d = rect.bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 bounds = (a_2) other;
        return a == bounds.a && b_3 == bounds.b_3 && c == bounds.c && d == bounds.d;
    }

    @Override
    public int hashCode() {
        return ((a * 31 + b_3) * 31 + c) * 31 + d;
    }

    @Override
    public String toString() {
        return "Bounds { [" + a + ',' + b_3 + ',' + c + ',' + d + "] }";
    }
}
