package p;

import java.util.ArrayList;
import kotlin.jvm.functions.Function3;

/** Stand-in for androidx.compose.foundation.contextmenu.ContextMenuScope: a holds its items, a(colors) composes them. */
public class d_2 {
    public final ArrayList<Function3> a = new ArrayList<>();

    public d_2() {
    }

    /** Content(colors). */
    public void a(c_2 colors, n0.e0_2 composer, int changed) {
        composer.b0(1320309496);
        for (Function3 item : a) {
            item.invoke(colors, composer, 0);
        }
        composer.t();
    }
}
