package zoom;

/** Stand-in for the library type a ZoomJob moves. */
public interface ZoomSource {
}
