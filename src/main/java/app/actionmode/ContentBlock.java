/*
 * Holds the arguments of one LayoutNodeContent call so the call can be run again. invoke forwards
 * key and content together with the composer it is given.
 */
package app.actionmode;

import app.util.CompatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.StateFactory;
import scope.Scope;
import composable.Content;

/**
 * Restart record of CompatUtils.LayoutNodeContent: replays the call with the stored arguments and
 * the caller's changed flags.
 */
public final class ContentBlock implements Function2 {
    public final int changed;
    public final int kind;
    public final Scope key;
    public final Content content;

    public ContentBlock(int changed, int kind, Scope key, Content content) {
        this.changed = changed;
        this.kind = kind;
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The flags forwarded are the stored changed with bit 0 set, so a stored 4 goes in as 5.
        CompatUtils.LayoutNodeContent(key, content, (Composer) composer, StateFactory.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
