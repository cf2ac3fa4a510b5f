package q4;

/** Stand-in for an R8-merged static holder; jsonField is the app's (app.pack.JsonElement.field). */
public final class BiquadDesigner {
    private BiquadDesigner() {
    }

    public static app.pack.JsonElement jsonField(String name, app.pack.JsonElement payload) {
        return payload.field(name);
    }
}
