package c0;

/** Stand-in for foundation's text-toolbar host: a its view, h the action mode it shows. */
public class i_2 {
    public final android.view.View a;
    public android.view.ActionMode h;

    public i_2(android.view.View view) {
        this.a = view;
    }
}
