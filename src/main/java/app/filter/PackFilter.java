/*
 * Adds no behaviour; both constructor arguments go straight to the superclass.
 */
package app.filter;

/** functions.PackFilter under the name LibraryImporter uses. */
public final class PackFilter extends functions.PackFilter {

    public PackFilter(int kind, Object target) {
        super(kind, target);
    }
}
