/*
 * Gives a new empty container on each call, ignoring the note: ten null File slots for kinds 4 and
 * 5, an empty ArrayList for any other kind, so no two notes share one.
 */
package files;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The sample index's computeIfAbsent lambdas, merged by kind: kinds 4 and 5 give a note's ten
 * empty layer slots, kinds 3 and 6 a note's empty file list.
 */
public final class FileSource implements Function1 {
    public final int kind;

    public FileSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object note) {
        return kind == 4 || kind == 5 ? new File[10] : new ArrayList();
    }
}
