package c1;

/** Stand-in for the composition stack-trace lookup: d is the composer it searches. */
public class e_2 {
    public final n0.e0_2 d;

    public e_2(n0.e0_2 composer) {
        this.d = composer;
    }
}
