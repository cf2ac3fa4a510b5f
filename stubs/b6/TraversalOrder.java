package b6;

import kotlin.io.FileWalkDirection;

/** Stand-in for kotlin.io.FileWalkDirection under a renamed class. */
public final class TraversalOrder {
    public static final FileWalkDirection TOP_DOWN = FileWalkDirection.TOP_DOWN;

    private TraversalOrder() {
    }
}
