package state;

/** Renamed spelling of the onTap lambda that runs a click. */
public final class ClickLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final kotlin.jvm.functions.Function0 onClick;

    public ClickLambda(kotlin.jvm.functions.Function0 onClick, int kind) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object offset) {
        onClick.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
