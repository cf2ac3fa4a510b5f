/*
 * Builds the MIDI panel's fixed dialog pieces once, when the class loads, each wrapped in an
 * x0.e_2 with its own integer constant.
 */
package app.midi.ui;

/**
 * Fixed contents of the MIDI panel: the clear-all dialog's text and the labels of its clear-all
 * and cancel-learn buttons.
 */
public abstract class ViewModelAction {
    public static final x0.e_2 clearAllDialogText = new x0.e_2(-1577364046, LibraryScreens.dialogText(
            "Se quitar\u00e1n todos los mandos asignados; tendr\u00e1s que volver a aprenderlos uno a uno."));
    /**
     * Both buttons use TourButtonContent, differing in label and in its second argument, 0 or 1.
     */
    public static final x0.e_2 cancelLearnButton = new x0.e_2(1466131524, new TourButtonContent("Cancelar", 0));
    public static final x0.e_2 clearAllButton = new x0.e_2(-913480205, new TourButtonContent("Borrar todo", 1));
}
