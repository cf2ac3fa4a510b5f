/*
 * Checked exception with a message but no cause, so the underlying error is not chained.
 */
package app.pack;

/** La descarga de un fichero no es válida; su .part no sirve para reanudar. */
public final class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
