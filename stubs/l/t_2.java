package l;

/** Stand-in for androidx.compose.animation.EnterExitTransitionKt: a is fadeIn. */
public final class t_2 {
    private t_2() {
    }

    /** fadeIn(animationSpec)$default. */
    public static x_2 a(m.t_2 animationSpec, int defaults) {
        return new x_2(new f0_2(new z_2(animationSpec), null, null, 0));
    }
}
