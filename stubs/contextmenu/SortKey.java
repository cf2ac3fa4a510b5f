package contextmenu;

/** Stand-in for tryShowContextMenu's launched block: the provider shows the menu for the node at the offset. */
public final class SortKey implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final menu.MenuProvider provider;
    public final menu.ValueLookup data;

    /**
     * The node and offset are dropped; show gets only the data.
     */
    public SortKey(modifier.ModifierNode node, long offset, menu.MenuProvider provider, menu.ValueLookup data,
            Object continuation) {
        this.provider = provider;
        this.data = data;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return provider.show(data, (kotlin.coroutines.Continuation) continuation);
    }
}
