package app.pack;

import b.HashUtils;
import n6.StringOps;

/**
 * Respuesta HTTP no válida.
 *
 * @param statusCode código HTTP recibido
 */
public final class HttpException extends Exception {

    public final int statusCode;

    public HttpException(String message, int statusCode) {
        // The message reads "HTTP 404: Not Found", or just "HTTP 500" when message is blank.
        super(HashUtils.concatIntString("HTTP ", statusCode,
                !StringOps.isBlank(message) ? ": ".concat(message) : ""));
        this.statusCode = statusCode;
    }

}
