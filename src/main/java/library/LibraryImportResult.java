/*
 * Carries the outcome of one library import from the worker to the main thread as a single record.
 * Every field is final and set only by the constructor, whose parameters come in the same order as
 * the fields.
 */
package library;

import app.library.LibraryState;

import java.util.List;

/**
 * The result of one import, handed to the main thread: an error (or null), whether it was
 * cancelled or refused for want of space (with the bytes required and free), the files that
 * failed their checks, the manifest entries not found in the folder, the folder's files the
 * manifest does not name, and the library state saved afterwards.
 */
public class LibraryImportResult {
    public final String error;
    public final boolean cancelled;
    public final boolean insufficientSpace;
    /**
     * requiredBytes and freeBytes are stored exactly as given, with no check against
     * insufficientSpace or against each other; they mean something only alongside that flag.
     */
    public final long requiredBytes;
    public final long freeBytes;
    public final List corruptFiles;
    public final List missingFiles;
    public final List unrecognized;
    public final LibraryState state;

    public LibraryImportResult(String error, boolean cancelled, boolean insufficientSpace, long requiredBytes, long freeBytes, List corruptFiles, List missingFiles, List unrecognized, LibraryState state) {
        this.error = error;
        this.cancelled = cancelled;
        this.insufficientSpace = insufficientSpace;
        this.requiredBytes = requiredBytes;
        this.freeBytes = freeBytes;
        this.corruptFiles = corruptFiles;
        this.missingFiles = missingFiles;
        this.unrecognized = unrecognized;
        this.state = state;
    }
}
