/*
 * Each enqueue appends to the lock-free queue and then raises the counter, in that order.
 */
package app.audio;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The engine's event queue: any thread adds, the render thread polls. queue/items is the
 * ConcurrentLinkedQueue, size/count its AtomicInteger depth, overflowCount the buffers that left
 * events behind. push, post, offer and submit are the one enqueue under the names callers use.
 */
public class CommandQueue {
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final AtomicInteger size = new AtomicInteger();
    public final AtomicLong overflowCount = new AtomicLong();
    /**
     * items and count are the same objects as queue and size, so an update through either name is
     * seen by both.
     */
    public final ConcurrentLinkedQueue items = queue;
    public final AtomicInteger count = size;

    public final void push(EngineEvent event) {
        queue.offer(event);
        // The counter rises after the event is visible, so a reader may briefly find one more
        // event in queue than size reports.
        size.incrementAndGet();
    }

    public final void post(EngineEvent event) {
        push(event);
    }

    public final void offer(EngineEvent event) {
        push(event);
    }

    public final void submit(EngineEvent event) {
        push(event);
    }
}
