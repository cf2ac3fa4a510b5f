package m6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;

public abstract class f_2 extends g_2 {

    /**
     * Consumes the iterator once. No elements gives EmptyList.INSTANCE, one element gives CollectionsKt.listOf(first), and
     * more give a new ArrayList in iteration order.
     */
    public static List Z(Sequence sequence) {
        Iterator it = sequence.iterator();

        Object first;
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }

        first = it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(first);
        }

        ArrayList destination = new ArrayList();
        destination.add(first);
        while (it.hasNext()) {
            destination.add(it.next());
        }
        return destination;
    }
}
