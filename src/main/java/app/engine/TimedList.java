package app.engine;

import java.util.ArrayList;

/**
 * Only time can change after construction; items and startTime stay fixed.
 */
public final class TimedList {
    public final ArrayList items;
    public long time;
    public final long startTime;

    public TimedList(ArrayList arrayList, long j, long j2) {
        this.items = arrayList;
        this.time = j;
        this.startTime = j2;
    }
}
