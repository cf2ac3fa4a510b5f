/*
 * A render event holding a list of items and the timestamp passed with them.
 */
package app.audio;

import java.util.ArrayList;

/**
 * The list is stored as passed, not copied.
 */
public final class PlayBatch extends RenderEvent {
    public final ArrayList items;
    public final long timestamp;

    public PlayBatch(ArrayList items, long timestamp) {
        this.items = items;
        this.timestamp = timestamp;
    }
}
