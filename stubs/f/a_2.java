package f;

/** Stand-in for the ActivityResultContracts R8 merged here (placeholder; the androidx helper's class). */
public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
