/*
 * Keeps the error list it is given, untyped and not copied.
 */
package app.pack;

import java.util.List;

/** Activación rechazada, con sus errores. */
public final class InstallFailure extends outcomes.InstallResult {

    public final List errors;

    public InstallFailure(List errors) {
        this.errors = errors;
    }
}
