/*
 * Adds nothing to functions.PackFilter; kind and target go straight to its constructor.
 */
package app.support;

/** functions.PackFilter under the name SampleLibrary uses. */
public final class PackFilter extends functions.PackFilter {

    public PackFilter(int kind, Object target) {
        super(kind, target);
    }
}
