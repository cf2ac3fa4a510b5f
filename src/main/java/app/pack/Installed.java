/*
 * Outcome of a finished install, pairing the pack's manifest with its directory; both fields are
 * fixed at construction.
 */
package app.pack;

import java.io.File;

/** El pack quedó instalado y activo en installedDir. */
public final class Installed extends common.Outcome {

    public final PackManifest manifest;

    public final File installedDir;

    public Installed(PackManifest manifest, File installedDir) {
        this.manifest = manifest;
        this.installedDir = installedDir;
    }
}
