package n0;

/** Stand-in for androidx.compose.runtime.RecomposeScopeImpl: d is the restart block the group leaves. */
public class n1_2 {
    public kotlin.jvm.functions.Function2 d;

    public n1_2() {
    }
}
