package runtime;

/** Renamed spelling of RecomposeScopeImpl (n0.n1_2): block is the restart block. */
public class ScopeUpdate extends n0.n1_2 {
    public kotlin.jvm.functions.Function2 block;

    public ScopeUpdate() {
    }
}
