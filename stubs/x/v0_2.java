package x;

/** Stand-in for the onTap lambda type of tapPressTextFieldModifier: invoke(offset). */
public interface v0_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
