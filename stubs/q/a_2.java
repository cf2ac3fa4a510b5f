package q;

/**
 * Stand-in for the R8-merged class here: PointerInputChangeEventProducer (h produces the internal
 * event) that also carries a context a_3 for the emoji loader and serves as WorkTimer's callback.
 */
public class a_2 {
    public final Object a_3;

    public a_2(Object context) {
        this.a_3 = context;
    }

    /** produce(event, positionCalculator). */
    public z4.v_2 h(g0.n_2 event, e2.v_2 view) {
        return new z4.v_2(event.changes);
    }
}
