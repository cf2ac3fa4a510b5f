package ui;

/** Renamed spelling of Modifier.Companion (d1.m_2). */
public class ModifierCompanion extends d1.m_2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    protected ModifierCompanion() {
    }
}
