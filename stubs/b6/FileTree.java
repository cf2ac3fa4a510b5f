package b6;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Stand-in for kotlin.io.FileTreeWalk under a renamed class: walks start and everything under it. */
public final class FileTree implements Sequence<File> {
    private final FileTreeWalk walk;

    public FileTree(File start, FileWalkDirection direction, Function1<? super File, Boolean> onEnter) {
        FileTreeWalk walk = FilesKt.walk(start, direction);
        this.walk = onEnter != null ? walk.onEnter(onEnter) : walk;
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
