package app.insets.animation;

/** Renamed spelling of WindowInsetsCompat.Builder's BuilderImpl29 (InsetsBuilderBase). */
public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29(WindowInsetsState source) {
        super(source);
    }
}
