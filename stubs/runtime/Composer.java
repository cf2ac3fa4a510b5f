package runtime;

/** Renamed spelling of the composer (n0.e0_2); the root composes with an instance of this class. */
public class Composer extends ComposeContext {
    public long compoundKeyHash;
    /** The change list of the real composer; nothing is deferred here, so it stays null. */
    public changes.ChangeList changeList;

    public Composer() {
    }

    @Override
    protected void moved() {
        super.moved();
        compoundKeyHash = T;
    }

    @Override
    protected n0.n1_2 newScope() {
        return new ScopeUpdate();
    }

    public ScopeUpdate endRestartGroup() {
        return (ScopeUpdate) t();
    }

    public void end(boolean isNode) {
        p(isNode);
    }

    public void endNode(boolean isNode) {
        p(isNode);
    }

    public LocalMap currentLocals() {
        return (LocalMap) l();
    }

    public RecomposeScope getCurrentRecomposeScope() {
        // This gives what currentLocals() gives, not the restart scope that Compose's composer
        // returns.
        return (RecomposeScope) l();
    }
}
