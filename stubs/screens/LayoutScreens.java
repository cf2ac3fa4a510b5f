package screens;

/** Renamed spelling of the foundation layout host: a node with the modifier around its content. */
public final class LayoutScreens {
    private LayoutScreens() {
    }

    public static void LayoutHost(ui.Modifier modifier, app.pack.util.LayoutHolder holder, composable.Content content,
            runtime.Composer composer, int changed) {
        composer.b0(-1298353104);
        composer.openNode(modifier);
        content.invoke(composer, 0);
        composer.r();
        composer.t();
    }
}
