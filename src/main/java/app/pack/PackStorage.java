/*
 * Adds no behaviour; the root directory goes straight to PackStore.
 */
package app.pack;

import java.io.File;

/** PackStore under the name the view model uses. */
public final class PackStorage extends PackStore {

    public PackStorage(File root) {
        super(root);
    }
}
