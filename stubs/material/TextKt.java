package material;

/** Renamed spelling of material3 TextKt (k0.v1_2) under another name (material.TextComposable): text is Text. */
public final class TextKt extends TextComposable {
    private TextKt() {
    }
}
