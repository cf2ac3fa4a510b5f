package b4;

/** Stand-in for androidx.room.RoomSQLiteQuery: a(sql, argCount) acquire, q(value, index) bindString, b() release. */
public final class q_2 {
    public final String sql;
    public final String[] args;

    private q_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static q_2 a(String sql, int argCount) {
        return new q_2(sql, argCount);
    }

    public final void q(String value, int index) {
        args[index - 1] = value;
    }

    /** Nothing is pooled, so there is nothing to give back. */
    public final void b() {
    }
}
