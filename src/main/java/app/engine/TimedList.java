package app.engine;

import java.util.ArrayList;

/**
 * Only deadline can change after construction; items and startTime stay fixed.
 */
public final class TimedList {
    public final ArrayList items;
    public long deadline;
    public final long startTime;

    public TimedList(ArrayList items, long deadline, long startTime) {
        this.items = items;
        this.deadline = deadline;
        this.startTime = startTime;
    }
}
