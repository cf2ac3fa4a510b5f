package b4;

/**
 * The app's small holder, merged into one class. As the view model's update gate (updateCheckGate,
 * also named DownloadGate) b is the lock and a_3 is true while a check or a download runs: whoever
 * sets it under the lock owns the update work until it clears it.
 */
public final class p_2 {
    public Object b;
    public boolean a_3;
}
