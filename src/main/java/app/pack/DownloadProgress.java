/*
 * Immutable snapshot of a download's byte counters and its three state flags, compared, hashed and
 * printed over all five fields.
 */
package app.pack;

import b.HashUtils;

/**
 * Progreso de una descarga.
 *
 * @param done      bytes descargados
 * @param total     bytes totales
 * @param running   la descarga sigue en curso
 * @param cancelled la descarga terminó por cancelación
 * @param failed    la descarga falló
 */
public final class DownloadProgress {

    public final long done;

    public final long total;

    public final boolean running;

    public final boolean cancelled;

    public final boolean failed;

    /**
     * Shorthand for a download still under way: running is true and neither cancelled nor failed.
     * So new DownloadProgress(512, 2048) equals new DownloadProgress(512, 2048, true, false,
     * false).
     */
    public DownloadProgress(long done, long total) {
        this(done, total, true, false, false);
    }

    /**
     * No checks are made here: the flags and counters are stored exactly as passed.
     */
    public DownloadProgress(long done, long total, boolean running, boolean cancelled, boolean failed) {
        this.done = done;
        this.total = total;
        this.running = running;
        this.cancelled = cancelled;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress other = (DownloadProgress) o;
        if (done != other.done) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        if (running != other.running) {
            return false;
        }
        if (cancelled != other.cancelled) {
            return false;
        }
        return failed == other.failed;
    }

    @Override
    public final int hashCode() {
        // Combines done, total, running, cancelled and failed in that order, the same fields
        // equals checks, so equal snapshots share a hash.
        int result = HashUtils.hashBoolean(
                HashUtils.hashBoolean(HashUtils.hashLong(Long.hashCode(done) * 31, 31, total), 31, running),
                31, cancelled);
        return Boolean.hashCode(failed) + result;
    }

    @Override
    public final String toString() {
        return "DownloadProgress(done=" + done + ", total=" + total + ", running=" + running
                + ", cancelled=" + cancelled + ", failed=" + failed + ")";
    }

}
