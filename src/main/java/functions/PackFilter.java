/*
 * Returns, by kind, a value computed from or equal to the captured target: kind 11 yields a boxed
 * long, kind 15 a boxed boolean, and every other kind, 16 included, returns the target itself. The
 * target must have the type that its kind casts to.
 */
package functions;

import androidx.work.CoroutineWorker;

import java.io.File;
import kotlin.jvm.functions.Function0;

/**
 * Several no-argument lambdas merged into one class; kind selects the body, target is the captured
 * value. 11: the usable space of a directory, in bytes (the library import's free-space check);
 * 15: whether the download worker was stopped; 16: the trusted keys it holds.
 */
public class PackFilter implements Function0 {

    public final int kind;

    public final Object target;

    public PackFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                return ((File) target).getUsableSpace();
            case 15:
                return ((CoroutineWorker) target).isStopped();
            default:
                return target;
        }
    }
}
