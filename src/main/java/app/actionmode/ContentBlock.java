package app.actionmode;

import app.util.CompatUtils;

import runtime.Composer;
import runtime.StateFactory;
import scope.Scope;
import composable.Content;

/**
 * Restart record of CompatUtils.LayoutNodeContent: replays the call with the stored arguments and
 * the caller's changed flags.
 */
public final class ContentBlock implements e6.e_2 {
    public final int changed;
    public final int kind;
    public final Scope key;
    public final Content modifier;

    public ContentBlock(int changed, int kind, Scope key, Content modifier) {
        this.changed = changed;
        this.kind = kind;
        this.key = key;
        this.modifier = modifier;
    }

    @Override
    public final Object f(Object composer, Object changedArg) {
        CompatUtils.LayoutNodeContent(key, modifier, (Composer) composer, StateFactory.changedFlags(changed | 1));
        return p5.n_2.a;
    }
}
