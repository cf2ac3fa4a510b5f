package m6;

import a.a_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;
import q5.s_2;

public abstract class f_2 extends g_2 {

    /**
     * Consumes the iterator once. No elements gives s_2.d, one element gives a_2.B(first), and
     * more give a new ArrayList in iteration order.
     */
    public static List Z(Sequence sequence) {
        Iterator it = sequence.iterator();

        Object first;
        if (!it.hasNext()) {
            return s_2.d;
        }

        first = it.next();
        if (!it.hasNext()) {
            return a_2.B(first);
        }

        ArrayList destination = new ArrayList();
        destination.add(first);
        while (it.hasNext()) {
            destination.add(it.next());
        }
        return destination;
    }
}
