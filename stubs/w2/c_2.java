package w2;

/** Stand-in for AndroidParagraphIntrinsics' resolveTypeface lambda: d is the intrinsics it belongs to. */
public class c_2 {
    public final Intrinsics d;

    public c_2(Intrinsics intrinsics) {
        this.d = intrinsics;
    }

    /** AndroidParagraphIntrinsics: e the font family resolver, j the resolved typefaces. */
    public static final class Intrinsics {
        public final Object e;
        public a1.f_2 j;

        public Intrinsics(Object fontFamilyResolver) {
            this.e = fontFamilyResolver;
        }
    }
}
