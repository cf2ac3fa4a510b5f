/*
 * Result of an accepted activation: the pack's manifest, the directory it was installed to, and
 * whether an existing copy was reused, all fixed at construction.
 */
package app.pack;

import java.io.File;

/** Activación hecha; reused: la versión ya estaba en disco y staging no se movió. */
public final class InstallSuccess extends outcomes.InstallResult {

    public final PackManifest manifest;

    public final File installedDir;

    public final boolean reused;

    public InstallSuccess(PackManifest manifest, File installedDir, boolean reused) {
        this.manifest = manifest;
        this.installedDir = installedDir;
        this.reused = reused;
    }
}
