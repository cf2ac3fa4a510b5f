package app.pack;

import app.library.Hex;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Signed test packs and a local HTTPS server for them. The JVM maps updates.example to 127.0.0.1
 * (jdk.net.hosts.file, see pom.xml); the server's certificate is made here with keytool and
 * trusted through the JVM's default HTTPS socket factory.
 */
public final class PackTestSupport {

    public static KeyPair newKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // 256-bit EC keys, used with the SHA256withECDSA signatures made in sign.
        generator.initialize(256);
        return generator.generateKeyPair();
    }

    static String keyId(PublicKey key) throws Exception {
        // Hex SHA-256 of the encoded public key; payload writes it as keyId and the bad-signature
        // message quotes it.
        return Hex.toHex(MessageDigest.getInstance("SHA-256").digest(key.getEncoded()));
    }

    static TrustedKeys keys(PublicKey... keys) throws Exception {
        // Maps key id to key in insertion order; the same key passed twice keeps one entry.
        Map map = new LinkedHashMap();
        for (PublicKey key : keys) {
            map.put(keyId(key), key);
        }
        return new TrustedKeys(map);
    }

    /** Trusts the keys the way the app reads them: files/trusted-keys.txt. */
    public static void trust(File filesDir, PublicKey... keys) throws Exception {
        StringBuilder text = new StringBuilder();
        for (PublicKey key : keys) {
            // One Base64 encoding of the encoded public key per line, newline-terminated.
            text.append(Base64.getEncoder().encodeToString(key.getEncoded())).append('\n');
        }
        Files.write(new File(filesDir, "trusted-keys.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static String sha256(byte[] bytes) throws Exception {
        return Hex.toHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    /** A valid manifest payload for these files (path → content), signed-for by signer. */
    public static Map payload(PublicKey signer, String packId, String version, int minAppVersion, Map<String, byte[]> files)
            throws Exception {
        List entries = new ArrayList();
        // total sums the file sizes, e.g. 150000 + 5 = 150005 for the installer test's two files,
        // and becomes totalBytes.
        long total = 0;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            Map entry = new LinkedHashMap();
            entry.put("path", new JsonString(file.getKey()));
            entry.put("size", new JsonNumber(file.getValue().length));
            entry.put("sha256", new JsonString(sha256(file.getValue())));
            entries.add(new JsonObject(entry));
            total += file.getValue().length;
        }
        Map payload = new LinkedHashMap();
        payload.put("schemaVersion", new JsonNumber(1));
        payload.put("packFormat", new JsonNumber(1));
        payload.put("packId", new JsonString(packId));
        payload.put("packVersion", new JsonString(version));
        payload.put("minAppVersion", new JsonNumber(minAppVersion));
        payload.put("instrument", new JsonString("grand"));
        payload.put("required", new JsonBoolean(false));
        // A signed field; the repository test edits 48000 in the file to break the signature.
        payload.put("sampleRate", new JsonNumber(48000));
        payload.put("channels", new JsonNumber(2));
        payload.put("bits", new JsonNumber(24));
        payload.put("totalBytes", new JsonNumber(total));
        payload.put("fileCount", new JsonNumber(files.size()));
        payload.put("createdAt", new JsonString("2025-01-31T12:00:00Z"));
        payload.put("keyId", new JsonString(keyId(signer)));
        payload.put("files", new JsonArray(entries));
        return payload;
    }

    /** An installed version under root: its files, the signed manifest.json and, if current, current.json. */
    static File installed(File root, KeyPair key, String packId, String version, int minAppVersion, boolean current)
            throws Exception {
        File dir = new File(root, packId + "/" + version);
        // Every installed version holds one 3-byte sample at samples/C4.wav, with its size and
        // hash in the signed manifest.
        Map<String, byte[]> files = Collections.singletonMap("samples/C4.wav", new byte[] {1, 2, 3});
        new File(dir, "samples").mkdirs();
        Files.write(new File(dir, "samples/C4.wav").toPath(), files.get("samples/C4.wav"));
        Files.write(new File(dir, "manifest.json").toPath(), sign(key, payload(key.getPublic(), packId, version, minAppVersion, files)));
        if (current) {
            Map fields = new LinkedHashMap();
            fields.put("packId", new JsonString(packId));
            fields.put("version", new JsonString(version));
            // This current.json carries packId and version only, without the activatedAt the
            // installer writes.
            Files.write(new File(root, packId + "/current.json").toPath(), common.Outcome.encodeJson(new JsonObject(fields)));
        }
        return dir;
    }

    /** The manifest file: {"payload": ..., "signature": Base64 of SHA256withECDSA over the canonical payload}. */
    public static byte[] sign(KeyPair signer, Map payload) throws Exception {
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(signer.getPrivate());
        // The signature covers Outcome.canonicalBytes of the payload while the file stores it
        // through encodeJson, so a verifier has to rebuild the canonical bytes to check it.
        signature.update(common.Outcome.canonicalBytes(new JsonObject(payload)));
        Map envelope = new LinkedHashMap();
        envelope.put("payload", new JsonObject(payload));
        envelope.put("signature", new JsonString(Base64.getEncoder().encodeToString(signature.sign())));
        return common.Outcome.encodeJson(new JsonObject(envelope));
    }

    /**
     * Serves files by path over HTTPS with Range and ETag support; failures[path] answers that status
     * first; a path in cut drops the connection halfway through its body; a path in held waits for its latch (10 s at most).
     */
    public static final class Server implements AutoCloseable {
        /**
         * Test threads fill these maps while server threads read them, hence the synchronized
         * wrappers.
         */
        public final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());
        /**
         * Paths whose 200 response is cut halfway through its body.
         */
        public final Set<String> cut = Collections.synchronizedSet(new HashSet<>());
        /**
         * Paths whose response waits for the latch; see respond.
         */
        public final Map<String, java.util.concurrent.CountDownLatch> held = Collections.synchronizedMap(new HashMap<>());
        /**
         * Per path, the status codes to answer next, taken from the front one per request; once
         * the list is empty the path is served normally.
         */
        final Map<String, List<Integer>> failures = Collections.synchronizedMap(new HashMap<>());
        /**
         * Every request in arrival order, as its path plus a space and the Range header when one
         * was sent.
         */
        final List<String> requests = Collections.synchronizedList(new ArrayList<>());
        private final HttpsServer server;

        Server() throws Exception {
            // Port 0 lets the system pick a free port; url reports the one bound.
            this(0);
        }

        /** On port 443 it answers the code's own URLs (https://updates.example/...); another run may hold it a while. */
        public Server(int port) throws Exception {
            HttpsServer bound = null;
            // Retries binding every 500 ms and rethrows the BindException on try 120, after about
            // a minute of waiting.
            for (int tries = 0; bound == null; tries++) {
                try {
                    bound = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                } catch (java.net.BindException busy) {
                    if (tries == 120) {
                        throw busy;
                    }
                    Thread.sleep(500);
                }
            }
            server = bound;
            server.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server.createContext("/", this::handle);
            server.start();
        }

        String url(String path) {
            return "https://updates.example:" + server.getAddress().getPort() + path;
        }

        private void handle(HttpExchange exchange) throws java.io.IOException {
            try {
                // Wraps any other exception in an IOException, the only checked exception the
                // handler may throw.
                respond(exchange);
            } catch (java.io.IOException e) {
                throw e;
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
        }

        private void respond(HttpExchange exchange) throws Exception {
            String path = exchange.getRequestURI().getPath();
            String range = exchange.getRequestHeaders().getFirst("Range");
            requests.add(path + (range != null ? " " + range : ""));
            if (held.containsKey(path)) {
                // Waits at most 10 seconds; if the latch is never released the response goes out
                // anyway.
                held.get(path).await(10, java.util.concurrent.TimeUnit.SECONDS);
            }
            List<Integer> failing = failures.get(path);
            byte[] body = files.get(path);
            int status = 200;
            long from = 0;
            // Checks run in order: a scripted failure wins over everything, then a missing body
            // gives 404, then a matching If-None-Match gives 304, and only then is Range applied.
            if (failing != null && !failing.isEmpty()) {
                status = failing.remove(0);
                body = new byte[0];
            } else if (body == null) {
                status = 404;
                body = new byte[0];
            } else if (("\"" + sha256(body) + "\"").equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                status = 304;
                body = new byte[0];
            } else if (range != null) {
                // Only open ranges bytes=N- are parsed: the prefix and the trailing "-" are
                // dropped, e.g. bytes=70000- gives 70000.
                from = Long.parseLong(range.substring("bytes=".length(), range.length() - 1));
                if (from >= body.length) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                    status = 416;
                    body = new byte[0];
                } else {
                    // Otherwise 206 with the rest of the body, e.g. bytes 70000-149999/150000 for
                    // the resumed sample.
                    exchange.getResponseHeaders().set("Content-Range",
                            "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                    status = 206;
                    body = java.util.Arrays.copyOfRange(body, (int) from, body.length);
                }
            }
            // The ETag is the quoted SHA-256 of the full body, sent only on 200, the same form
            // If-None-Match is compared with above.
            if (status == 200) {
                exchange.getResponseHeaders().set("ETag", "\"" + sha256(body) + "\"");
            }
            if (status == 200 && cut.contains(path)) {
                // Length 0 sends a chunked response, so the client has no length to check; half
                // the body goes out and the exception ends the exchange without the rest.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(body, 0, body.length / 2);
                exchange.getResponseBody().flush();
                throw new java.io.IOException("cut");
            }
            // -1 means no body, as 304 and 416 responses and empty failures need.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }

    /**
     * Built once per loaded class and shared by every Server instance.
     */
    private static SSLContext tls;

    /** A self-signed certificate for updates.example, trusted by this JVM's HTTPS connections. */
    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            // Only a unique path is wanted; the empty file is deleted so keytool writes a new key
            // store there.
            File store = File.createTempFile("tls", ".p12");
            store.delete();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "tls", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=updates.example",
                    "-ext", "SAN=dns:updates.example", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                    .redirectErrorStream(true).start();
            // Reads keytool's merged output to the end so it cannot block on a full pipe before
            // waitFor.
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store)) {
                keyStore.load(in, "changeit".toCharArray());
            }
            // The key store is loaded into memory, so the temporary file is no longer needed.
            store.delete();
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, "changeit".toCharArray());
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The same key store feeds both key and trust managers, so the client side trusts the
            // very certificate the server presents.
            trustManagers.init(keyStore);
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        }
        // Set again on every use: another Robolectric sandbox has its own certificate, and the
        // default factory is the JVM's.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return tls;
    }
}
