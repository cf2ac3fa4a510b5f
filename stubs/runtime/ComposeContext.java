package runtime;

import kotlin.jvm.functions.Function0;

/** Renamed spelling of the composer (n0.e0_2), with the real member names. */
public class ComposeContext extends n0.e0_2 {
    public boolean inserting;
    public long compositeKeyHash;

    public ComposeContext() {
    }

    @Override
    protected void moved() {
        inserting = S;
        compositeKeyHash = T;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return S(flags, parametersChanged);
    }

    public void skipToGroupEnd() {
        V();
    }

    public void startRestartGroup(int key) {
        b0(key);
    }

    public void startReplaceGroup(int key) {
        a0(key);
    }

    public void endGroup(boolean isNode) {
        p(isNode);
    }

    public Object rememberedValue() {
        return P();
    }

    public void updateRememberedValue(Object value) {
        j0(value);
    }

    public boolean changed(Object value) {
        return f(value);
    }

    public boolean changedInstance(Object value) {
        return h(value);
    }

    public LocalMap currentCompositionLocalMap() {
        return (LocalMap) l();
    }

    public void startNode() {
        c0();
    }

    public void startReusableNode() {
        // This stub makes the same call as startNode, while Compose's composer starts a reusable
        // node group so that the node can be reused.
        c0();
    }

    public void createNode(Function0 factory) {
        k(factory);
    }

    public void useNode() {
        m0();
    }
}
