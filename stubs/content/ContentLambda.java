package content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Renamed spelling of the content lambda of ProvideLocalContent: a node with the key's modifier. */
public final class ContentLambda implements Function2<Object, Object, Object> {
    public final scope.Scope key;
    public final ui.Modifier modifier;

    public ContentLambda(scope.Scope key, runtime.Observable state, ui.Modifier modifier, RememberedValue provider) {
        this.key = key;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((n0.e0_2) composer).leaf(key.d(modifier), null);
        return Unit.INSTANCE;
    }
}
