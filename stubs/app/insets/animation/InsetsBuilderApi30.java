package app.insets.animation;

/** Renamed spelling of WindowInsetsCompat.Builder's BuilderImpl30 (InsetsBuilderBase). */
public class InsetsBuilderApi30 extends InsetsBuilderBase {
    public InsetsBuilderApi30(WindowInsetsState source) {
        super(source);
    }
}
