package app.core;

/** Stand-in for the writer (kind 1) and reader (kind 0) trace builders: each frame is a key and its data. */
public class LoadingState extends Collector {
    public LoadingState(int kind, Object table) {
    }

    @Override
    public void add(int key, Object data, int index, Object child) {
        result.add(new Object[]{key, data, index});
    }
}
