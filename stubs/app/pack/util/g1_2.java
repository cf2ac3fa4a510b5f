package app.pack.util;

/** Stand-in for the foundation text holder R8 placed here: the text it holds. */
public class g1_2 {
    public final String text;

    public g1_2(String text) {
        this.text = text;
    }
}
