package zoom;

/** Stand-in for the dispatcher a ZoomJob runs on. */
public class Dispatcher {
}
