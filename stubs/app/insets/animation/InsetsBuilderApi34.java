package app.insets.animation;

/** Renamed spelling of WindowInsetsCompat.Builder's BuilderImpl34 (InsetsBuilderBase). */
public class InsetsBuilderApi34 extends InsetsBuilderBase {
    public InsetsBuilderApi34(WindowInsetsState source) {
        super(source);
    }
}
