package w;

/** Stand-in for RoundedCornerShapeKt: a is CircleShape, a(dp) is RoundedCornerShape(dp). */
public final class e_2 {
    public static final d_2 a;

    static {
        c_2 half = new c_2(50);
        a = new d_2(half, half, half, half);
    }

    private e_2() {
    }

    public static d_2 a(float size) {
        a3.f_2 corner = new a3.f_2(size);
        return new d_2(corner, corner, corner, corner);
    }
}
