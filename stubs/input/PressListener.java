package input;

/** Renamed spelling of a press listener: onPress at a position. */
public interface PressListener {
    void onPress(long position);
}
