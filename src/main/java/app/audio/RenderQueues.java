/*
 * Adds a kind number that the enqueue methods never read.
 */
package app.audio;

/** The engine's queue under the name StageEngine creates it by. */
public final class RenderQueues extends CommandQueue {
    public final int kind;

    public RenderQueues(int kind) {
        this.kind = kind;
    }
}
