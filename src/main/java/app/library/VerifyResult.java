/*
 * Each constant carries its display label, read through label(); the accented labels are written
 * with Unicode escapes.
 */
package app.library;

/** Estado de la biblioteca: el que guarda state.txt y muestra la pantalla. */
public enum VerifyResult {
    NO_INSTALADA("No instalada"),
    PARCIAL("Parcial"),
    VALIDA("V\u00e1lida"),
    INVALIDA("Inv\u00e1lida");

    private final String label;

    VerifyResult(String label) {
        this.label = label;
    }

    public final String label() {
        return label;
    }
}
