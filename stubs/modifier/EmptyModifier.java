package modifier;

/** Renamed spelling of Modifier.Companion (d1.m_2). */
public class EmptyModifier extends d1.m_2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    protected EmptyModifier() {
    }
}
