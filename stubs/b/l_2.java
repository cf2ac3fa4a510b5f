package b;

/** Stand-in for androidx.activity.result.ActivityResultRegistry (placeholder; the androidx helper's class). */
public class l_2 {
    public c.k_2 register(f.a_2 contract, e6.c_2 onResult) {
        return new c.k_2();
    }
}
