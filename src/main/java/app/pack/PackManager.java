/*
 * Adds nothing to PackRepository; layout, trust-store supplier and app version go straight to its
 * constructor.
 */
package app.pack;

import kotlin.jvm.functions.Function0;

/** PackRepository under the name the view model uses. */
public final class PackManager extends PackRepository {

    public PackManager(PackStore layout, Function0 trustStore, int appVersion) {
        super(layout, trustStore, appVersion);
    }
}
