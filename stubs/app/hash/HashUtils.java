package app.hash;

/** Stand-in for R8's outlined concatenation and hashCode steps under another spelling (util.HashUtils). */
public final class HashUtils extends util.HashUtils {
    private HashUtils() {
    }
}
