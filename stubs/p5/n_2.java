package p5;

/**
 * Stand-in for kotlin.Unit under its obfuscated name: the code holds it in variables of type
 * p5.n_2, so a is this class's one instance.
 */
public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
