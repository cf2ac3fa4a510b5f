/*
 * Forwards a context-menu builder to the function currently held in the captured
 * ContextMenuLayoutNode's state. state is read on every invoke, so replacing that function takes
 * effect at the next call.
 */
package support;

import contextmenu.ContextMenuLayoutNode;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged lambda of the context-menu code; kind 2 is the item node's content: the layout node's
 * current menu builder gets the builder it is invoked with.
 */
public final class ListFormatter implements Function1 {
    public final int kind;
    public final Object captured;

    public ListFormatter(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object builder) {
        return ((ContextMenuLayoutNode) captured).state.invoke(builder);
    }
}
