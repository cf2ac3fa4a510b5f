/*
 * Another name for LibraryImportResult, whose constructor passes all nine values through in the
 * same order and adds nothing.
 */
package library;

import app.library.LibraryState;

import java.util.List;

/** Another name of library.LibraryImportResult. */
public final class ImportReport extends LibraryImportResult {
    public ImportReport(String error, boolean cancelled, boolean insufficientSpace, long requiredBytes, long freeBytes, List corruptFiles, List missingFiles, List unrecognized, LibraryState state) {
        super(error, cancelled, insufficientSpace, requiredBytes, freeBytes, corruptFiles, missingFiles, unrecognized, state);
    }
}
