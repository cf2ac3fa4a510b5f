package format;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for foundation's R8-merged lambdas placed here; kind 5 is the DisposableEffect body of
 * a text context-menu provider: on dispose the provider closes.
 */
public final class ListFormatter implements Function1<Object, Object> {
    public final Object captured;

    public ListFormatter(int kind, Object captured) {
        // The kind is ignored, so every instance acts as kind 5.
        this.captured = captured;
    }

    @Override
    public Object invoke(Object scope) {
        content.RememberedValue provider = (content.RememberedValue) captured;
        return (Function0<Object>) () -> {
            provider.close();
            return Unit.INSTANCE;
        };
    }
}
