package n0;

/** Stand-in for the runtime observer SwitchTask runs when a count reaches zero: a() runs its action. */
public class o1_2 {
    private final Runnable action;

    public o1_2(Runnable action) {
        this.action = action;
    }

    public void a() {
        action.run();
    }
}
