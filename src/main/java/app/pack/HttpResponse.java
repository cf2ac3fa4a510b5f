package app.pack;

import java.io.InputStream;
import java.net.HttpURLConnection;
import r4.ResultUtils;

/**
 * Respuesta HTTP abierta.
 *
 * @param statusCode código HTTP
 * @param body       cuerpo; siempre cerrarlo vía [close]
 * @param message    mensaje del estado
 * @param connection conexión subyacente
 */
public final class HttpResponse implements AutoCloseable {

    public final int statusCode;

    public final InputStream body;

    public final String message;

    public final HttpURLConnection connection;

    /** Cabecera Content-Range de una respuesta 206, o null. */
    public final String contentRange;

    public HttpResponse(int statusCode, InputStream body, String message, HttpURLConnection connection) {
        this.statusCode = statusCode;
        this.body = body;
        this.message = message;
        this.connection = connection;
        this.contentRange = connection.getHeaderField("Content-Range");
    }

    /** Cierra el cuerpo y desconecta, ignorando los errores. */
    @Override
    public final void close() {
        // Each step runs in its own try, so a failing body close still lets disconnect run. Both
        // errors are discarded.
        try {
            body.close();
        } catch (Throwable t) {
            ResultUtils.createFailure(t);
        }
        try {
            connection.disconnect();
        } catch (Throwable t) {
            ResultUtils.createFailure(t);
        }
    }
}
