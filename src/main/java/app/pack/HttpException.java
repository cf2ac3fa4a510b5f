package app.pack;

import b.HashUtils;
import kotlin.text.StringsKt;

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
                !StringsKt.isBlank(message) ? ": ".concat(message) : ""));
        this.statusCode = statusCode;
    }

}
