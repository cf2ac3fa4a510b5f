package testing;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves bodies by path over HTTPS on 127.0.0.1:443, where src/test/resources/hosts (the JVM's
 * jdk.net.hosts.file) sends updates.example. Its certificate is made once per run with keytool, and
 * the JVM's default HTTPS connections trust it and nothing else.
 */
public final class LocalHttps implements AutoCloseable {
    private static SSLContext context;
    /** Bodies by path. */
    public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    /** Paths whose connection drops after half the body. */
    public final Set<String> cut = ConcurrentHashMap.newKeySet();
    private final HttpsServer server;

    public LocalHttps() throws Exception {
        HttpsServer bound = null;
        // Another test run on this machine may hold the port for a while.
        for (int tries = 0; bound == null; tries++) {
            try {
                bound = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException busy) {
                if (tries == 120) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
        server = bound;
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = bodies.get(path);
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else if (cut.contains(path)) {
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(body, 0, body.length / 2);
                exchange.getResponseBody().flush();
                // Thrown from the handler, this drops the connection before the last chunk.
                throw new IllegalStateException("cut");
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    private static synchronized SSLContext sslContext() throws Exception {
        if (context == null) {
            File store = File.createTempFile("local-https", ".p12");
            store.delete();
            store.deleteOnExit();
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "EC",
                    "-dname", "CN=updates.example", "-ext", "san=dns:updates.example", "-validity", "2",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "localtest")
                    .redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, "localtest".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "localtest".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        }
        return context;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
