package x0;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt: d is rememberComposableLambda. */
public final class j_2 {
    private j_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block): the remembered lambda with block as its body. */
    public static e_2 d(int key, Object block, n0.e0_2 composer) {
        Object lambda = composer.P();
        if (lambda == n0.j_2.a) {
            lambda = new icons.IconGraphic(key, block);
            composer.j0(lambda);
        }
        e_2 l = (e_2) lambda;
        // Sets block without invalidating readers, whereas the library's update recomposes them
        // when the block changes.
        l.block = block;
        return l;
    }
}
