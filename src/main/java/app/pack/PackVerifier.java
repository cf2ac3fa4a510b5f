/*
 * Authenticates a pack's signed manifest and checks an extracted pack against it. verifyManifest
 * parses the UTF-8 JSON envelope and requires exactly a payload and a string signature. It reads
 * each payload field with its type and collects value and path-safety problems into one
 * JsonException. Only then does it look up the key by keyId and check an ECDSA signature over
 * canonical payload bytes. verifyDirectory compares a directory with a manifest's declared paths,
 * sizes and SHA-256 digests, reporting through DirectoryVerification instead of throwing.
 */
package app.pack;

import app.core.JsonParser;
import app.sequence.SwitchSequence;
import b.HashUtils;
import b1.JsonException;
import b6.FileIterator;
import b6.FileTree;
import b6.TraversalOrder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.nio.file.Files;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;
import m.EntryFormatter;
import kotlin.text.Charsets;
import kotlin.Result.Failure;
import p5.ResultBox;
import q4.BiquadDesigner;
import r4.ResultUtils;

/** Verificación criptográfica y estructural de los paquetes. */
public final class PackVerifier {

    /**
     * Source of the keyId-to-PublicKey map read by verifyManifest, which refuses to run at all
     * while the map is empty.
     */
    public final TrustedKeys keys;

    public PackVerifier(TrustedKeys keys) {
        this.keys = keys;
    }

    /**
     * Comprueba que el directorio contiene exactamente los ficheros declarados
     * en el manifiesto, con su tamaño y SHA-256.
     */
    public static DirectoryVerification verifyDirectory(PackVerifier verifier, File dir, PackManifest manifest) {
        ArrayList files = manifest.files;
        ArrayList errors = new ArrayList();
        // A missing or non-directory path yields a single error with zero counts and an empty
        // unexpected list, skipping every per-file check.
        if (!dir.isDirectory()) {
            return new DirectoryVerification(false,
                    a.CollectionUtils.listOf("directorio inexistente: " + dir.getPath()), 0, 0L, EmptyList.INSTANCE);
        }

        // Declared paths go into a set so the disk walk below can test each entry in constant
        // time. Repeated paths collapse into one entry.
        ArrayList declaredPaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (PackFile pf : (List<PackFile>) files) {
            declaredPaths.add(pf.path);
        }
        HashSet declared = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(declaredPaths, 12)));
        CollectionsKt.toCollection(declaredPaths, declared);

        int verifiedFiles = 0;
        long verifiedBytes = 0L;
        // Checks for each declared file stop at the first failure, so each file adds at most one
        // error. A file is hashed only when it exists, is not a link and already has the declared
        // length.
        for (PackFile pf : (List<PackFile>) files) {
            String path = pf.path;
            File file = new File(dir, path);
            if (!file.isFile()) {
                errors.add("falta el fichero: " + path);
            } else if (Files.isSymbolicLink(file.toPath())) {
                errors.add("enlace simbólico no permitido: " + path);
            } else {
                long length = file.length();
                long expected = pf.size;
                if (length != expected) {
                    errors.add("tamaño incorrecto en " + path + ": " + length + " ≠ " + expected);
                } else {
                    Object digestRaw;
                    try {
                        // Any exception while hashing becomes a Result failure, which is mapped to
                        // null below. An unreadable file is therefore reported as an error rather
                        // than ending the whole check.
                        digestRaw = ResultUtils.sha256Hex(file);
                    } catch (Throwable t) {
                        digestRaw = ResultUtils.createFailure(t);
                    }
                    String digest = digestRaw instanceof Failure ? null : (String) digestRaw;
                    if (digest == null) {
                        errors.add("no se pudo leer " + path);
                    } else if (digest.equalsIgnoreCase(pf.sha256)) {
                        verifiedFiles++;
                        verifiedBytes += length;
                    } else {
                        errors.add("SHA-256 incorrecto en " + path);
                    }
                }
            }
        }

        // Ficheros presentes en disco que el manifiesto no declara
        ArrayList unexpected = new ArrayList();
        FileTree tree = new FileTree(dir, TraversalOrder.TOP_DOWN, null);
        EntryFormatter filter = new EntryFormatter(11);
        SwitchSequence sequence = new SwitchSequence(tree, filter, 0);
        FileIterator iterator = new FileIterator(sequence);
        while (iterator.hasNext()) {
            File entry = (File) iterator.next();
            File relative = new File(FilesKt.toRelativeString(entry, dir));
            char separatorChar = File.separatorChar;
            String relativePath;
            // Manifest paths use '/', so where the separator is '\' a relative path like sub\a.wav
            // becomes sub/a.wav before the lookup.
            if (separatorChar != '/') {
                relativePath = StringsKt.replace(relative.getPath(), separatorChar, '/', false);
            } else {
                relativePath = relative.getPath();
            }
            // manifest.json and .version at the top level are allowed without being declared. Any
            // other path not in the declared set counts as unexpected.
            if (!relativePath.equals("manifest.json") && !relativePath.equals(".version")
                    && !declared.contains(relativePath)) {
                unexpected.add(relativePath);
            }
        }
        if (!unexpected.isEmpty()) {
            // At most five paths appear in the message. With seven unexpected files, take keeps
            // the first five, and the limit of -1 adds no ellipsis.
            errors.add("ficheros no declarados: "
                    + CollectionsKt.joinToString(CollectionsKt.take(unexpected, 5), ", ", "", "", -1, "...", null));
        }
        return new DirectoryVerification(errors.isEmpty(), errors, verifiedFiles, verifiedBytes, unexpected);
    }

    /**
     * Verifica la firma del sobre, la versión del formato y la corrección
     * estructural completa del manifiesto.
     */
    public final VerifiedManifest verifyManifest(byte[] bytes) throws JsonException {
        Object trusted = keys.keys;
        if (((Map) trusted).isEmpty()) {
            throw new JsonException("no hay claves de confianza configuradas");
        }

        Object parsed;
        try {
            String text = new String(bytes, Charsets.UTF_8);
            JsonParser parser = new JsonParser(text, 2);
            // Parsing and the check that only whitespace follows the JSON value both run inside
            // the try. So trailing content and parser errors alike surface as the same
            // unreadable-manifest JsonException below.
            parsed = parser.readManifest();
            parser.skipWhitespace();
            if (!parser.isAtEnd()) {
                throw new JsonException("contenido extra tras el JSON");
            }
        } catch (Throwable t) {
            parsed = ResultUtils.createFailure(t);
        }
        Throwable parseError = ResultBox.exceptionOrNull(parsed);
        if (parseError != null) {
            throw new JsonException(
                    HashUtils.concat("manifiesto ilegible: ", parseError.getMessage()), 3);
        }

        // The envelope must hold a payload and a signature that is a JSON string. A signature of
        // any other type counts as missing.
        Map top = ((JsonElement) parsed).asObject();
        JsonElement payload = (JsonElement) top.get("payload");
        if (payload == null) {
            throw new JsonException("falta 'payload'");
        }

        Object sigRaw = top.get("signature");
        JsonString sigStr = (sigRaw instanceof JsonString) ? (JsonString) sigRaw : null;
        if (sigStr == null) {
            throw new JsonException("falta 'signature'");
        }
        String signatureB64 = sigStr.value;

        // Any top-level key other than payload and signature is rejected, so the envelope carries
        // nothing beside the signed payload.
        for (Object keyObj : top.keySet()) {
            String k = (String) keyObj;
            if (!Intrinsics.areEqual(k, "payload") && !Intrinsics.areEqual(k, "signature")) {
                throw new JsonException(
                        HashUtils.concat("campo de sobre desconocido: ", k), 3);
            }
        }

        // From here on, two phases apply. A field that is missing or has the wrong type throws at
        // once, while problems with values are gathered into this list and thrown together after
        // all checks.
        List errors = new ArrayList();

        JsonElement schemaElem = BiquadDesigner.jsonField("schemaVersion", payload);
        JsonNumber schemaNum = schemaElem instanceof JsonNumber ? (JsonNumber) schemaElem : null;
        if (schemaNum == null) throw new JsonException("schemaVersion inválido");
        int schemaVersion = (int) schemaNum.value;
        // Only schemaVersion 1 and packFormat 1 are accepted; any other number throws immediately
        // with the value in the message.
        if (schemaVersion != 1) {
            throw new JsonException(
                    HashUtils.concatInt("schemaVersion no soportada: ", schemaVersion), 6);
        }

        JsonElement pfElem = BiquadDesigner.jsonField("packFormat", payload);
        JsonNumber pfNum = pfElem instanceof JsonNumber ? (JsonNumber) pfElem : null;
        if (pfNum == null) throw new JsonException("packFormat inválido");
        int packFormat = (int) pfNum.value;
        if (packFormat != 1) {
            throw new JsonException(
                    HashUtils.concatInt("packFormat no soportado: ", packFormat), 6);
        }

        JsonElement filesElem = BiquadDesigner.jsonField("files", payload);
        JsonArray filesArr;
        if (filesElem instanceof JsonArray) {
            filesArr = (JsonArray) filesElem;
        } else {
            filesArr = null;
        }
        if (filesArr == null) throw new JsonException("files debe ser un array");

        ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(filesArr.items, 10));
        // Each files entry needs a string path, a numeric size and a string sha256. The first
        // entry lacking one aborts, naming its path when the path is present.
        for (JsonElement elem : (List<JsonElement>) filesArr.items) {
            String path = elem.stringField("path");
            if (path == null) throw new JsonException("files[].path ausente");
            Long size = null;
            Object sizeField = elem.asObject().get("size");
            if (sizeField instanceof JsonNumber) size = ((JsonNumber) sizeField).value;
            if (size == null) {
                throw new JsonException("files[].size ausente: " + path, 3);
            }
            String sha = elem.stringField("sha256");
            if (sha == null) {
                throw new JsonException("files[].sha256 ausente: " + path, 3);
            }
            files.add(new PackFile(path, size, sha));
        }

        // Each remaining payload field is read the same way: a value of the wrong JSON type is
        // treated like a missing one and throws with the field name.
        JsonElement pidElem = BiquadDesigner.jsonField("packId", payload);
        JsonString pidStr = pidElem instanceof JsonString ? (JsonString) pidElem : null;
        String packId = pidStr != null ? pidStr.value : null;
        if (packId == null) throw new JsonException("packId inválido");

        JsonElement pvElem = BiquadDesigner.jsonField("packVersion", payload);
        JsonString pvStr = pvElem instanceof JsonString ? (JsonString) pvElem : null;
        String packVersion = pvStr != null ? pvStr.value : null;
        if (packVersion == null) throw new JsonException("packVersion inválido");

        JsonElement minElem = BiquadDesigner.jsonField("minAppVersion", payload);
        JsonNumber minNum = minElem instanceof JsonNumber ? (JsonNumber) minElem : null;
        Integer minAppVersion = minNum != null ? (int) minNum.value : null;
        if (minAppVersion == null) throw new JsonException("minAppVersion inválido");

        JsonElement instElem = BiquadDesigner.jsonField("instrument", payload);
        JsonString instStr = instElem instanceof JsonString ? (JsonString) instElem : null;
        String instrument = instStr != null ? instStr.value : null;
        if (instrument == null) throw new JsonException("instrument inválido");

        JsonElement reqElem = BiquadDesigner.jsonField("required", payload);
        JsonBoolean reqBool = reqElem instanceof JsonBoolean ? (JsonBoolean) reqElem : null;
        Boolean requiredVal = reqBool != null ? reqBool.value : null;
        if (requiredVal == null) throw new JsonException("required inválido");
        boolean required = requiredVal;

        JsonElement srElem = BiquadDesigner.jsonField("sampleRate", payload);
        JsonNumber srNum = srElem instanceof JsonNumber ? (JsonNumber) srElem : null;
        Integer sampleRate = srNum != null ? (int) srNum.value : null;
        if (sampleRate == null) throw new JsonException("sampleRate inválido");

        JsonElement chElem = BiquadDesigner.jsonField("channels", payload);
        JsonNumber chNum = chElem instanceof JsonNumber ? (JsonNumber) chElem : null;
        Integer channels = chNum != null ? (int) chNum.value : null;
        if (channels == null) throw new JsonException("channels inválido");

        JsonElement bitsElem = BiquadDesigner.jsonField("bits", payload);
        JsonNumber bitsNum = bitsElem instanceof JsonNumber ? (JsonNumber) bitsElem : null;
        Integer bits = bitsNum != null ? (int) bitsNum.value : null;
        if (bits == null) throw new JsonException("bits inválido");

        JsonElement tbElem = BiquadDesigner.jsonField("totalBytes", payload);
        JsonNumber tbNum = tbElem instanceof JsonNumber ? (JsonNumber) tbElem : null;
        Long totalBytes = tbNum != null ? tbNum.value : null;
        if (totalBytes == null) throw new JsonException("totalBytes inválido");

        JsonElement fcElem = BiquadDesigner.jsonField("fileCount", payload);
        JsonNumber fcNum = fcElem instanceof JsonNumber ? (JsonNumber) fcElem : null;
        Integer fileCount = fcNum != null ? (int) fcNum.value : null;
        if (fileCount == null) throw new JsonException("fileCount inválido");

        JsonElement caElem = BiquadDesigner.jsonField("createdAt", payload);
        JsonString caStr = caElem instanceof JsonString ? (JsonString) caElem : null;
        String createdAt = caStr != null ? caStr.value : null;
        if (createdAt == null) throw new JsonException("createdAt inválido");

        JsonElement kiElem = BiquadDesigner.jsonField("keyId", payload);
        JsonString kiStr = kiElem instanceof JsonString ? (JsonString) kiElem : null;
        String keyId = kiStr != null ? kiStr.value : null;
        if (keyId == null) throw new JsonException("keyId inválido");

        // The manifest is built before the value checks, but it is only handed out, inside a
        // VerifiedManifest, once those checks and the signature all pass.
        PackManifest manifest = new PackManifest(
                schemaVersion, packId, packVersion, packFormat, minAppVersion,
                instrument, required, sampleRate, channels, bits, totalBytes,
                fileCount, createdAt, keyId, files);

        if (!PackManifest.PACK_ID_PATTERN.matches(packId)) {
            errors.add("packId inválido: " + packId);
        }
        if (!PackManifest.PACK_VERSION_PATTERN.matches(packVersion)) {
            errors.add("packVersion no es SemVer: " + packVersion);
        }
        if (!PackManifest.INSTRUMENT_PATTERN.matches(instrument)) {
            errors.add("instrument inválido: " + instrument);
        }
        if (!PackManifest.CREATED_AT_PATTERN.matches(createdAt)) {
            errors.add("createdAt no es ISO-8601 UTC: " + createdAt);
        }
        if (StringsKt.isBlank(keyId)) {
            errors.add("keyId vacío");
        }
        if (minAppVersion < 1) errors.add("minAppVersion debe ser ≥ 1");
        // Accepted audio ranges are a sample rate of 8000 to 192000 inclusive, 1 or 2 channels,
        // and 16, 24 or 32 bits.
        if (!(8000 <= sampleRate && sampleRate < 192001)) {
            errors.add("sampleRate fuera de rango: " + sampleRate);
        }
        if (!(1 <= channels && channels < 3)) {
            errors.add("channels fuera de rango: " + channels);
        }
        if (bits != 16 && bits != 24 && bits != 32) {
            errors.add("bits no soportados: " + bits);
        }
        if (files.isEmpty()) {
            errors.add("el pack no declara ficheros");
        }
        // A pack must list between 1 and 10000 files, and fileCount must equal the actual number
        // of entries.
        if (files.size() > 10000) {
            errors.add("demasiados ficheros: " + files.size());
        }
        if (fileCount != files.size()) {
            errors.add("fileCount (" + fileCount
                    + ") ≠ ficheros (" + files.size() + ")");
        }

        HashSet seen = new HashSet();
        HashSet seenLower = new HashSet();
        long total = 0;

        // Path rules run in order. The first rule a path breaks adds one error and skips the rest
        // for that entry, including the duplicate checks and the size total.
        for (PackFile pf : (List<PackFile>) files) {
            String path = pf.path;
            long size = pf.size;
            if (path.length() == 0 || path.length() > 200) {
                errors.add("ruta vacía o demasiado larga: '" + path + '\'');
                continue;
            }
            if (StringsKt.startsWith(path, "/", false)) {
                errors.add("ruta absoluta: " + path);
                continue;
            }
            if (StringsKt.contains(path, '\\', false)) {
                errors.add("ruta con barra invertida: " + path);
                continue;
            }
            if (StringsKt.contains(path, (char) 0, false)) {
                errors.add("ruta con NUL");
                continue;
            }
            if (StringsKt.contains(path, ':', false)) {
                errors.add("ruta con dos puntos: " + path);
                continue;
            }
            // Splitting on '/' exposes empty segments from a trailing or doubled slash, as well as
            // . and .. segments. For example, sounds/../x.wav splits into sounds, .. and x.wav and
            // is rejected.
            List segments = StringsKt.split(path, new char[]{'/'}, false, 0);
            boolean unsafeSeg = false;
            if (!segments.isEmpty()) {
                for (String seg : (List<String>) segments) {
                    if (seg.length() == 0 || seg.equals(".") || seg.equals("..")) {
                        unsafeSeg = true;
                        break;
                    }
                }
            }
            if (unsafeSeg) {
                errors.add("ruta insegura: " + path);
                continue;
            }
            // The last segment, the file name, must not start with a dot, so dir/.hidden is
            // rejected.
            if (StringsKt.startsWith((String) CollectionsKt.last(segments), ".", false)) {
                errors.add("ruta oculta no permitida: " + path);
                continue;
            }
            // Digest and size problems do not skip the entry, so it is still checked for
            // duplicates and its size still counts toward the total.
            if (!PackManifest.SHA256_PATTERN.matches(pf.sha256)) {
                errors.add("sha256 inválido para " + path);
            }
            // Each file must be from 1 byte to 536870912 bytes, which is 512 MiB.
            if (size <= 0 || size > 536870912) {
                errors.add("tamaño fuera de rango para " + path + ": " + size);
            }
            // An exact repeat fails both sets and adds two errors. Paths differing only in case,
            // like A.wav and a.wav, pass the exact set but fail the lower-case one. Lowering uses
            // Locale.ROOT so the result does not depend on the device language.
            if (!seen.add(path)) {
                errors.add("fichero duplicado: " + path);
            }
            String lower = path.toLowerCase(Locale.ROOT);
            if (!seenLower.add(lower)) {
                errors.add("fichero duplicado (ignorando mayúsculas): " + path);
            }
            total += size;
        }

        // The sum covers only entries that passed the path rules, so a rejected path can also make
        // totalBytes disagree.
        long declaredTotal = manifest.totalBytes;
        if (total != declaredTotal) {
            errors.add("totalBytes (" + declaredTotal
                    + ") ≠ suma de tamaños (" + total + ")");
        }
        // 8589934592 bytes is 8 GiB, the cap on the summed file sizes.
        if (total > 8589934592L) {
            errors.add("el pack supera el máximo permitido");
        }
        if (!errors.isEmpty()) {
            throw new JsonException(CollectionsKt.joinToString(errors, "; ", "", "", -1, "...", null), 3);
        }

        PublicKey key = (PublicKey) ((Map) trusted).get(keyId);
        if (key == null) {
            throw new JsonException("clave desconocida: " + keyId, 4);
        }
        // The signature is checked over bytes rebuilt from the parsed payload, not over the
        // received text, and these same bytes are stored in the result.
        byte[] canonical = a.CollectionUtils.canonicalBytes(payload);

        Object sigBytesRaw;
        try {
            // A signature that is not valid Base64, or that decodes to no bytes, leaves valid
            // false. It then ends in the invalid-signature error rather than a decoding exception.
            sigBytesRaw = Base64.getDecoder().decode(signatureB64);
        } catch (Throwable t) {
            sigBytesRaw = ResultUtils.createFailure(t);
        }
        byte[] signature = sigBytesRaw instanceof Failure ? null : (byte[]) sigBytesRaw;

        boolean valid = false;
        if (signature != null && signature.length != 0) {
            Object verifyRaw;
            try {
                // Any exception from the Signature API, such as a malformed signature encoding or
                // an unusable key, becomes false. So every verification failure throws the same
                // error naming the keyId.
                Signature verifier = Signature.getInstance("SHA256withECDSA");
                verifier.initVerify(key);
                verifier.update(canonical);
                verifyRaw = verifier.verify(signature);
            } catch (Throwable t) {
                verifyRaw = ResultUtils.createFailure(t);
            }
            valid = (Boolean) (verifyRaw instanceof Failure ? Boolean.FALSE : verifyRaw);
        }
        if (!valid) {
            throw new JsonException("firma no válida (keyId=" + keyId + ')', 4);
        }

        return new VerifiedManifest(manifest, canonical);
    }

}
