package d1;

/** Stand-in for androidx.compose.ui.Modifier.Companion, the empty modifier: a is the instance. */
public class m_2 implements p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
    public static final m_2 a = new m_2();

    protected m_2() {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
