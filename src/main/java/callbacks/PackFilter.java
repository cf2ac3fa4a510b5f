/*
 * Gives functions.PackFilter a second name in package callbacks, passing kind and target through.
 */
package callbacks;

/** functions.PackFilter under the name PackDownloadWorker uses. */
public final class PackFilter extends functions.PackFilter {

    public PackFilter(int kind, Object target) {
        super(kind, target);
    }
}
