package handlers;

/** Renamed spelling of the context-menu builder(Context) lambda. */
public interface MenuContent extends kotlin.jvm.functions.Function1<Object, Object> {
}
