package zoom;

/**
 * Stand-in for the library state a two-coordinate target moves (its library is not identified):
 * the target x/y, the job that moves toward it, the owner's update flag and two progress flags.
 */
public class ZoomState {
    public Float x;
    public Float y;
    public ZoomJob job;
    public final Owner owner = new Owner();
    public boolean finished;
    public boolean changed;

    /** The state's owner: updateFlag tells it to look at the state again. */
    public static final class Owner {
        public final n0.e1_2 updateFlag = new n0.e1_2(Boolean.FALSE);
    }
}
