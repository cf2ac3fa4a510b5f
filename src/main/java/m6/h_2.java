package m6;

import java.util.Iterator;

public final class h_2 implements Iterable, g6.a_2 {
    
    public final c_2 d;
    
    public h_2(c_2 d) {
        this.d = d;
    }
    
    @Override
    public Iterator iterator() {
        // Makes a fresh n6.b_2 on each call, regardless of d's kind.
        return new n6.b_2(this.d);
    }
}
