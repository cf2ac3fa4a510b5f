package k0;

/** Stand-in for androidx.compose.material3.OutlinedTextFieldDefaults: a_3 is the instance. */
public final class q0_2 {
    public static final q0_2 a_3 = new q0_2();

    private q0_2() {
    }
}
