package ui;

/** Renamed spelling of ComposableLambdaKt (x0.j_2): composable is rememberComposableLambda. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static x0.e_2 composable(int key, Object block, runtime.Composer composer) {
        return x0.j_2.d(key, block, composer);
    }
}
