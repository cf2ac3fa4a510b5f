package format;

import kotlin.Unit;

/**
 * Stand-in for foundation's R8-merged lambdas placed here; kind 5 is the DisposableEffect body of
 * a text context-menu provider: on dispose the provider closes.
 */
public final class ListFormatter implements e6.c_2<Object, Object> {
    public final Object captured;

    public ListFormatter(int kind, Object captured) {
        this.captured = captured;
    }

    @Override
    public Object g(Object scope) {
        content.RememberedValue provider = (content.RememberedValue) captured;
        return (e6.a_2<Object>) () -> {
            provider.close();
            return Unit.INSTANCE;
        };
    }
}
