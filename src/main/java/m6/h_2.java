/*
 * Iterable over a c_2 that wraps it in a new n6.b_2 on each iterator() call.
 */
package m6;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class h_2 implements Iterable, KMappedMarker {
    
    public final c_2 d;
    
    public h_2(c_2 d) {
        this.d = d;
    }
    
    @Override
    public Iterator iterator() {
        return new n6.b_2(this.d);
    }
}
