/*
 * Binds a pack store and app version now and takes the verifier later. Each apply call builds a
 * new InstallContext from the stored pair and the verifier given, so one provider can serve
 * several verifiers.
 */
package support;

import app.pack.InstallContext;
import app.pack.PackStore;
import app.pack.PackVerifier;
import json.ManifestReader;

/** The worker's install context: its pack store and app version with the verifier given. */
public final class VersionProvider implements ManifestReader {

    public final PackStore store;

    public final int appVersion;

    public VersionProvider(PackStore store, int appVersion) {
        this.store = store;
        this.appVersion = appVersion;
    }

    @Override
    public final Object apply(PackVerifier verifier) {
        return new InstallContext(store, verifier, appVersion);
    }
}
