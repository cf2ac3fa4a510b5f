package app.actionmode;

/** Stand-in for foundation's text toolbar item composable (R8 placed it here): a control labelled by the item. */
public final class TextSelectionToolbar {
    private TextSelectionToolbar() {
    }

    public static void toolbar(toolbar.ToolbarItem item, lookup.ValueLookup data, kotlin.jvm.functions.Function0 onClick,
            runtime.Composer composer, int changed) {
        composer.b0(-1946301473);
        composer.openRecord();
        composer.leaf(d1.m_2.a, item.label);
        composer.closeRecord(new d1.p_2.Action(null, onClick, true, null));
        composer.t();
    }
}
