package contexts;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for the default members of kotlin.coroutines.CoroutineContext.Element (its DefaultImpls) under a renamed class. */
public final class ContextHelpers {
    private ContextHelpers() {
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static coroutines.ContextElement get(coroutines.ContextElement element, coroutines.ContextKey<?> key) {
        return (coroutines.ContextElement) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext minusKey(coroutines.ContextElement element, coroutines.ContextKey<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
}
