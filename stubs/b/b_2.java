package b;

/** Stand-in for the Compose member of this R8 outline class: s sets a node's key hash, then its init block. */
public final class b_2 {
    private b_2() {
    }

    /** Updater.set(composer, keyHash, setKeyHash) then Updater.init(composer, init). */
    public static void s(int keyHash, n0.e0_2 composer, d2.e_2 setKeyHash, n0.e0_2 sameComposer, d2.d_2 init) {
        n0.p_2.A(setKeyHash, keyHash, composer);
        n0.p_2.v(sameComposer, init);
    }
}
