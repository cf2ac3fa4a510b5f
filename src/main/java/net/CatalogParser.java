/*
 * Opens HTTP GET requests for pack files, optionally resuming from a byte offset, and returns the
 * open connection inside an HttpResponse. A 2xx or 416 reply keeps the connection for the caller
 * to drain and close. Every other path disconnects before it throws.
 */
package net;

import app.pack.HttpException;
import app.pack.HttpResponse;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** GET de los ficheros de un pack (manifiesto y samples). */
public final class CatalogParser {

    private CatalogParser() {
    }

    /**
     * Opens a GET of url. With offset > 0 it asks for the rest of the file ("Range: bytes=offset-").
     * A 2xx or a 416 is returned open for the caller to read and close; any other status throws
     * HttpException with its code, and a network failure throws IOException.
     */
    public static HttpResponse fetch(String url, long offset) throws IOException, HttpException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        // Identity encoding keeps the body byte-for-byte as the server stores it. That way the
        // Range offset counts the same bytes the caller has already written to disk.
        connection.setRequestProperty("Accept-Encoding", "identity");
        // An offset of 0 sends no Range, so the whole file is requested. An offset of 4096 sends
        // "bytes=4096-" and asks for everything from that byte on.
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        int code;
        try {
            // A network failure surfaces here. The connection is released before the exception
            // goes up, because no HttpResponse exists yet to own it.
            code = connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        String message = connection.getResponseMessage();
        // Integer division groups the whole 2xx range, so both a full 200 and a partial 206 land
        // in this branch.
        if (code / 100 == 2) {
            return new HttpResponse(code, connection.getInputStream(), message, connection);
        }
        // 416 means the requested range cannot be served, as when the offset is at or past the
        // file's end. The error body can be absent, so an empty stream is used instead of null.
        if (code == 416) {
            InputStream error = connection.getErrorStream();
            return new HttpResponse(code, error != null ? error : new ByteArrayInputStream(new byte[0]), message, connection);
        }
        connection.disconnect();
        throw new HttpException(message, code);
    }
}
