package measure;

/** Renamed spelling of OnGloballyPositionedModifierKt: nothing is placed here, so the callback never fires. */
public final class PositionModifiers {
    private PositionModifiers() {
    }

    public static ui.Modifier onGloballyPositioned(ui.Modifier modifier, kotlin.jvm.functions.Function1 onPositioned) {
        return (ui.Modifier) modifier.d(new d1.p_2.Element("onGloballyPositioned"));
    }
}
