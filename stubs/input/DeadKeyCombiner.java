package input;

/** Renamed spelling of foundation's DeadKeyCombiner: the dead key waiting for the next character. */
public class DeadKeyCombiner {
    public Integer pendingDeadKey;

    public DeadKeyCombiner() {
    }
}
