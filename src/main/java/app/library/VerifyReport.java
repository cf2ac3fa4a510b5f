/*
 * All fields are final and set once by the constructor. The lists are stored as given, so the
 * report shares them with whoever built it.
 */
package app.library;

import java.util.List;

/** Resultado de una verificación completa, entregado al hilo principal. */
public final class VerifyReport {
    public final int total;
    public final int verified;
    public final List<String> mismatched;
    public final List<String> missing;
    public final LibraryState record;

    public VerifyReport(int total, int verified, List<String> mismatched, List<String> missing, LibraryState record) {
        this.total = total;
        this.verified = verified;
        this.mismatched = mismatched;
        this.missing = missing;
        this.record = record;
    }
}
