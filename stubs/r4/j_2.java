package r4;

/** Stand-in for androidx.work.impl.StartStopToken: the id of the work a start or stop is for. */
public final class j_2 {
    public final z4.j_2 id;

    public j_2(z4.j_2 id) {
        this.id = id;
    }
}
