package o;

/** Stand-in for the DefaultDebugIndication node: r is its interaction source. */
public class b0_2 extends modifier.ModifierNode {
    public final r.i_2 r;

    public b0_2(r.i_2 interactionSource) {
        this.r = interactionSource;
    }
}
