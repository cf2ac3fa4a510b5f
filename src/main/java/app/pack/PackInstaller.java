/*
 * Installs a signed pack in stages. install fetches the manifest, verifies it against trusted
 * keys, and checks the pack id, the minimum app version and the active version. It then downloads
 * into a staging directory only the declared files that are missing or differ. Each file goes
 * through downloadWithRetry, which calls downloadPart, which streams bytes with writeChunks into a
 * .part file and renames that file once its size and SHA-256 match. The running byte total is
 * passed through these calls so progress covers the whole pack. After a second directory
 * verification, the staging directory becomes the version directory and current.json is rewritten
 * to point at it.
 */
package app.pack;

import app.pack.util.DispatchLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import common.Outcome;
import files.FileReader;
import format.EntryFormatter;
import functions.PackFilter;
import functions.RegexMatch;
import json.JsonException;
import json.ManifestReader;
import kotlin.text.StringsKt;
import net.CatalogParser;
import outcomes.InstallResult;
import support.ResultUtils;
import text.GroupList;

/**
 * Pipeline completo de instalación de un pack: download → SHA-256 → verify →
 * swap atómico → current.json.
 *
 * Descarga solo los ficheros declarados en el manifiesto, con reanudación
 * por Range.
 */
public final class PackInstaller {

 // Espacio libre exigido por encima del propio pack
 private static final long FREE_SPACE_MARGIN = 64L * 1024 * 1024;

 public final PackStore store;
 public final ManifestReader manifestReader;

 static {
  // Fuerza la inicialización de PackStore
  Regex packIdPattern = PackStore.PACK_ID_PATTERN;
 }

 public PackInstaller(PackStore store, ManifestReader manifestReader) {
  this.store = store;
  this.manifestReader = manifestReader;
 }

 /**
  * Lets resumed installs skip work. It is true only for a regular file whose length equals the
  * declared size and whose SHA-256 matches ignoring case; any hashing error counts as not up to
  * date.
  */
 public static boolean isUpToDate(PackFile entry, File packDir) {
  File target = new File(packDir, entry.path);
  if (!target.isFile() || target.length() != entry.size) return false;
  try {
   return ResultUtils.sha256Hex(target).equalsIgnoreCase(entry.sha256);
  } catch (Throwable th) {
   return false;
  }
 }

 // ---- descarga ----------------------------------------------------------

 /**
  * Descarga UN fichero del manifiesto al .part adyacente (reanuda por
  * Range), verifica tamaño + SHA-256 y renombra al destino final. El
  * reintento lo orquesta downloadWithRetry.
  */
 public static long downloadPart(PackFile entry, String baseUrl, Map<String, String> urls, File packDir, long doneBefore, long totalBytes, PackFilter cancelled, DispatchLambda onProgress)
     throws IOException,
     NoSuchAlgorithmException,
     CancelledException,
     HttpException,
     DownloadException {

  File dest = new File(packDir, entry.path);
  String fileUrl = urls.get(entry.path);
  boolean httpsOk = false;
  if (fileUrl != null) {
   String trim = StringsKt.trim(fileUrl).toString();
   if (StringsKt.startsWith(trim, "https://", true)) {
    try {
     httpsOk = new URI(trim).getHost() != null;
    } catch (Throwable th) {
     // URI inválida: se usa la URL base
    }
   }
  }
  final String url;
  // Otherwise the URL is baseUrl without trailing slashes, then a slash, then the path's segments
  // rejoined with slashes through EntryFormatter.
  url = httpsOk
      ? StringsKt.trim(fileUrl).toString()
      : StringsKt.trimEnd(baseUrl, '/')
          + "/"
          + CollectionsKt.joinToString(
          StringsKt.split(entry.path, new String[] { "/" }, false, 0),
          "/",
          "",
          "",
          -1, "...", new EntryFormatter(10));

  File parent = dest.getParentFile();
  if (parent != null) parent.mkdirs();

  // A .part longer than the declared size cannot be a valid prefix, so it is dropped and the
  // download restarts from zero.
  File part = new File(packDir, entry.path + ".part");
  if (part.length() > entry.size) part.delete();

  // The length of the existing .part, or 0 when it is absent, is the resume offset handed to fetch
  // and the starting count for downloaded.
  long done = part.length();
  Ref.LongRef downloaded = new Ref.LongRef();
  downloaded.element = done;
  HttpResponse resp = CatalogParser.fetch(url, done);
  InputStream stream = resp.body;
  try {
   int status = resp.statusCode;
   boolean append = done > 0;
   // A 206 reply to a resume is accepted only if the Content-Range start equals the local offset.
   // For example, with 3145728 bytes on disk, "bytes 3145728-5242879/5242880" passes, while a
   // start of 0 deletes the .part and fails the attempt.
   if (status == 206 && done > 0) {
    String contentRange = resp.contentRange;
    Pattern pat = Pattern.compile("^bytes\\s+(\\d+)-(\\d+)/(\\d+|\\*)$");
    RegexMatch match = null;
    if (contentRange != null) {
     String trim = StringsKt.trim(contentRange).toString();
     if (trim != null) {
      Matcher matcher = pat.matcher(trim);
      match = !matcher.find(0)
          ? null
          : new RegexMatch(matcher, trim);
     }
    }

    Long desde = null;
    if (match != null) {
     desde = StringsKt.toLongOrNull(
            (String) ((GroupList) match
                .groups())
                .get(1));
    }

    if (desde == null || desde != done) {
     part.delete();
     throw new DownloadException("Content-Range inesperado");
    }
   } else if (status == 416) { // rango no satisfactorio: reinicia el .part
    part.delete();
    throw new DownloadException("rango no satisfactorio");
   } else if (status == 200 && done > 0) {
    // El servidor ignoró el Range (200 completo): reiniciar el .part
    part.delete();
    downloaded.element = 0L;
    // Writing restarts in truncate mode at offset 0, so the full body is not appended after stale
    // bytes.
    append = false;
   }
   writeChunks(part, cancelled, downloaded, entry, onProgress, doneBefore, totalBytes, stream, append);
  } catch (Throwable th) {
   // On any failure the response is closed with the error attached and the error is rethrown; the
   // call after the block closes it on the normal path.
   try {
    throw th;
   } finally {
    InstallResult.closeFinally(resp, th);
   }
  }
  InstallResult.closeFinally(resp, null);

  // Validación de tamaño y SHA-256
  long partLength = part.length();
  // A stream that ended early leaves a short .part; this DownloadException makes downloadWithRetry
  // delete it before retrying.
  if (partLength != entry.size) {
   throw new DownloadException("tamaño incompleto: " + partLength + " ≠ " + entry.size);
  }
  // Hex digests are compared ignoring case. A mismatch discards the .part because its content is
  // wrong, not merely incomplete.
  if (!StringsKt.equals(
      ResultUtils.sha256Hex(part), entry.sha256, true)) {
   part.delete();
   throw new DownloadException("SHA-256 no coincide");
  }
  if (!part.renameTo(dest)) {
   // Cruce de filesystems: copia (el .part ya está verificado)
   FilesKt.writeBytes(
       dest, FilesKt.readBytes(part));
   part.delete();
  }
  // doneBefore is the caller's running byte total, so this returns the new running total. Example:
  // 10 MB done before, plus a 5 MB file resumed from 3 MB, returns 15 MB.
  return doneBefore + downloaded.element;
 }

 /**
  * Copies the body into part in reads of up to 64 KiB, appending or truncating according to
  * append, while downloaded holds the byte count shared with downloadPart. Cancellation is polled
  * before each read. Leaving the loop without reaching end of stream throws CancelledException and
  * keeps the written bytes for a later resume. End of stream flushes and fsyncs before the file is
  * closed.
  */
 public static final void writeChunks(
     final File part, final PackFilter cancelled, final Ref.LongRef downloaded, final PackFile entry,
     final DispatchLambda onProgress, final long doneBefore,
     final long totalBytes, final InputStream stream,
     final boolean append
 ) throws IOException, CancelledException, DownloadException {
  byte[] buf = new byte[65536];
  FileOutputStream fos = new FileOutputStream(part, append);
  try {
   long reportado = 0;
   boolean completed = false;
   while (!(Boolean) cancelled.invoke()) {
    int n = stream.read(buf);
    if (n <= 0) {
     fos.flush();
     fos.getFD().sync();
     completed = true;
     break;
    }
    // Checked before writing, so the .part never grows beyond entry.size.
    if (downloaded.element + n > entry.size) {
     throw new DownloadException("el servidor envía más bytes que el tamaño declarado");
    }
    fos.write(buf, 0, n);
    downloaded.element += n;
    reportado += n;
    // Reports progress about once per MiB. With full 64 KiB reads, reportado reaches 1048576,
    // 2097152 and so on with remainder 0, which is every 16th read. The reported total adds
    // doneBefore so it covers earlier files too.
    if (reportado % 1048576 < 65536) {
     onProgress.invoke(
            doneBefore + downloaded.element,
            totalBytes,
            entry.path);
    }
   }
   if (!completed) throw new CancelledException("descarga cancelada");
  } catch (Throwable th) {
   // The output stream is closed with the error attached, then the error propagates to
   // downloadPart.
   try {
    throw th;
   } finally {
    InstallResult.closeStreamFinally(fos, th);
   }
  }
  fos.close();
 }

 /**
  * Un reintento tras una pausa ante errores transitorios; los errores HTTP
  * 4xx (salvo 408/429) se propagan sin reintentar.
  */
 public static long downloadWithRetry(final PackFile entry, final String baseUrl, final Map urls, final File packDir, final long doneBefore, final long totalBytes, final PackFilter cancelled, final DispatchLambda onProgress) {
  try {
   Exception last = null;
   // At most two attempts, with an 800 ms pause between them; each attempt recomputes its resume
   // offset from whatever .part the previous attempt left.
   for (int attempt = 0; attempt < 2; attempt++) {
    try {
     return downloadPart(entry, baseUrl, urls, packDir, doneBefore, totalBytes, cancelled, onProgress);
    } catch (CancelledException e) {
     // Cancellation propagates at once and leaves the .part for a later resume.
     throw e;
    } catch (DownloadException e) {
     // A size, hash or Content-Range failure deletes the .part, so the second attempt starts from
     // zero.
     new File(packDir, entry.path + ".part")
         .delete();
     last = e;
    } catch (Exception e) {
     last = e;
     // IOException is retried; HttpException is retried only for 5xx, 408 or 429; any other
     // exception propagates immediately.
     if (!(last instanceof IOException)) {
      if (!(last instanceof HttpException)) {
       throw last;
      }
      int code = ((HttpException) last).statusCode;
      if (code < 500 && code != 429 && code != 408) {
       throw last;
      }
     }
    }
    if (attempt == 0) Thread.sleep(800L);
   }
   throw last == null ? new DownloadException("fallo de descarga") : last;
  } catch (Throwable thrown) {
   // sneakyThrow lets the checked exceptions escape even though this method declares none.
   throw sneakyThrow(thrown);
  }
 }

 // ---- pipeline -----------------------------------------------------------

 public final Outcome install(final String manifestUrl, final String baseUrl, final File stagingDir, final String expectedPackId, final int appVersion, final TrustedKeys trustedKeys, final Map urls, final PackFilter cancelled, final DispatchLambda onProgress) throws JsonException, IOException {
  // Manifest fetch failures become Rejected. The boolean is true for HTTP 5xx and for non-HTTP
  // errors, and false for other HTTP statuses.
  byte[] manifestBytes;
  try {
   HttpResponse response = CatalogParser.fetch(manifestUrl, 0L);
   try {
    manifestBytes = Outcome.readBytes(response.body);
   } catch (Throwable th) {
    try {
     throw th;
    } finally {
     InstallResult.closeFinally(response, th);
    }
   }
   InstallResult.closeFinally(response, null);
  } catch (HttpException e) {
   return new Rejected("manifiesto: " + e.getMessage(), e.statusCode >= 500);
  } catch (Exception e) {
   return new Rejected("manifiesto: " + e.getMessage(), true);
  }

  // The manifest is checked against trustedKeys before any of its fields is used; any verification
  // or parse failure rejects with the flag set to false.
  PackVerifier manifestVerifier = new PackVerifier(trustedKeys);
  PackManifest manifest;
  try {
   manifest = manifestVerifier.verifyManifest(manifestBytes).manifest;
  } catch (Exception e) {
   return new Rejected("manifiesto inválido: " + e.getMessage(), false);
  }

  String packId = manifest.packId;
  List files = manifest.files;
  String version = manifest.packVersion;
  if (!packId.equals(expectedPackId)) {
   return new Rejected("pack inesperado: " + packId, false);
  } else if (appVersion < manifest.minAppVersion) {
   return new Rejected("minAppVersion " + manifest.minAppVersion + " > app " + appVersion, false);
  } else {
   // manifestReader turns the verifier into an InstallContext. Its verifier, store and appVersion
   // drive the final verification and the swap, while this.store is consulted only for the
   // active-version check.
   InstallContext ctx = (InstallContext) manifestReader.apply(manifestVerifier);
   PackVerifier verifier = ctx.verifier;
   PackStore store = ctx.store;
   int ctxAppVersion = ctx.appVersion;
   // If the version in current.json already matches, the install ends before anything is written
   // to disk.
   if (Objects.equals(this.store.readCurrentVersion(packId), version)) {
    return new AlreadyInstalled(manifest, version);
   } else {
    if (!stagingDir.exists() && !stagingDir.mkdirs()) {
     return new Rejected("no se pudo crear el directorio de descarga", false);
    } else {
     // .version records which version the staging directory holds. If it names another version,
     // everything is wiped so that files and .part data from that version are not mixed in; the
     // same version keeps them for resumption.
     File marker = new File(stagingDir, ".version");
     if (marker.isFile() && !Objects.equals(
         StringsKt.trim(FilesKt.readText(marker, Charsets.UTF_8)).toString(), version)) {
      FilesKt.deleteRecursively(stagingDir);
      stagingDir.mkdirs();
     }

     FilesKt.writeText(marker, version, Charsets.UTF_8);
     File stagedManifest = new File(stagingDir, "manifest.json");
     // The staged manifest.json is rewritten only when its bytes differ; the final verification
     // reads this copy back.
     if (!stagedManifest.exists() || !Arrays.equals(FilesKt.readBytes(stagedManifest), manifestBytes)) {
      FilesKt.writeBytes(stagedManifest, manifestBytes);
     }

     long totalBytes = manifest.totalBytes;
     long already = 0;
     // already starts as the bytes of files already valid on disk, and counts toward both the
     // space check and progress.
     ArrayList upToDate = new ArrayList<>();

     for (Object element : files) {
      if (isUpToDate((PackFile) element, stagingDir)) {
       upToDate.add(element);
      }
     }

     for (Object element : upToDate) {
      already += ((PackFile) element).size;
     }

     long free = stagingDir.getUsableSpace();
     // Worked example: totalBytes 500 MiB and already 100 MiB give required 464 MiB. With 400 MiB
     // free, the message says 64 MB are missing, with integer division truncating any remainder.
     long required = totalBytes - already + FREE_SPACE_MARGIN;
     if (free < required) {
      return new Rejected("espacio insuficiente: faltan " + (required - free) / 1048576L + " MB", false);
     } else {
      ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
      for (Object element : files) {
       paths.add(((PackFile) element).path);
      }

      Set declaredPaths = CollectionsKt.toSet(paths);
      String urlError = null;
      for (Object element : urls.entrySet()) {
       Map.Entry urlEntry = (Map.Entry) element;
       String key = (String) urlEntry.getKey();
       String value = (String) urlEntry.getValue();
       if (!declaredPaths.contains(key)) {
        urlError = "ruta no declarada en el manifiesto: " + key;
        break;
       }
       String trimmed = StringsKt.trim(value).toString();
       String prefix;
       if (StringsKt.startsWith(trimmed, "https://", true)) {
        URI uri = null;
        try {
         uri = new URI(trimmed);
        } catch (Throwable th) {
         // URI inválida: se trata como no HTTPS
        }
        if ((uri != null ? uri.getHost() : null) != null) {
         if (!StringsKt.isBlank(value)) {
          continue;
         }
         prefix = "URL vacía para ";
        } else {
         prefix = "URL no HTTPS para ";
        }
       } else {
        prefix = "URL no HTTPS para ";
       }
       urlError = prefix + key;
       break;
      }

      if (urlError != null) {
       return new Rejected(urlError, false);
      } else {
       // The first progress report carries the bytes already present and an empty path.
       onProgress.invoke(already, totalBytes, "");

       for (Object element : files) {
        PackFile entry = (PackFile) element;
        // Cancellation is checked before each file, and a file interrupted mid-download keeps its
        // .part.
        if ((Boolean) cancelled.invoke()) {
         return Cancelled.INSTANCE;
        }
        if (!isUpToDate(entry, stagingDir)) {
         try {
          // downloadWithRetry no declara sus excepciones comprobadas
          if (false) {
           throw (CancelledException) null;
          }
          if (false) {
           throw (HttpException) null;
          }
          if (false) {
           throw (DownloadException) null;
          }
          // The returned running total becomes the doneBefore of the next file.
          already = downloadWithRetry(entry, baseUrl, urls, stagingDir, already, totalBytes, cancelled, onProgress);
         } catch (CancelledException e) {
          return Cancelled.INSTANCE;
         } catch (HttpException e) {
          // The flag is true for HTTP 5xx or 429, and download or other failures also set it true,
          // so only 4xx other than 429 mark the rejection as false.
          return new Rejected(entry.path + ": " + e.getMessage(), e.statusCode >= 500 || e.statusCode == 429);
         } catch (DownloadException e) {
          return new Rejected(entry.path + ": " + e.getMessage(), true);
         } catch (Exception e) {
          return new Rejected(entry.path + ": " + e.getClass().getSimpleName(), true);
         }
        }
       }

       // Verifies the whole staged directory against the signed manifest before anything is moved.
       DirectoryVerification check = PackVerifier.verifyDirectory(manifestVerifier, stagingDir, manifest);
       if (!check.ok) {
        return new Rejected("verificación final: " + CollectionsKt.joinToString(check.errors, ", ", "", "", -1, "...", null), false);
       } else {
        File manifestFile = new File(stagingDir, "manifest.json");
        InstallResult step;
        // From here the manifest is re-read from staging/manifest.json and verified again with the
        // context's verifier, so the swap acts on what is on disk.
        if (!manifestFile.isFile()) {
         step = new InstallFailure(Outcome.listOf("falta manifest.json"));
        } else {
         VerifiedManifest parsed = null;
         Throwable error = null;
         try {
          parsed = verifier.verifyManifest(FilesKt.readBytes(manifestFile));
         } catch (Throwable th) {
          error = th;
         }
         if (error == null) {
          PackManifest installed = parsed.manifest;
          int minAppVersion = installed.minAppVersion;
          String installedVersion = installed.packVersion;
          String installedPackId = installed.packId;
          // The context's appVersion must meet minAppVersion, and the packId must equal the name
          // of its store directory. packDir throws JsonException for an id outside
          // PACK_ID_PATTERN, and that exception propagates out of install.
          if (ctxAppVersion < minAppVersion) {
           step = new InstallFailure(Outcome.listOf("la app " + ctxAppVersion + " no cumple minAppVersion " + minAppVersion));
          } else if (!installedPackId.equals(store.packDir(installedPackId).getName())) {
           step = new InstallFailure(Outcome.listOf("packId incoherente"));
          } else {
           DirectoryVerification recheck = PackVerifier.verifyDirectory(verifier, stagingDir, installed);
           if (!recheck.ok) {
            step = new InstallFailure(recheck.errors);
           } else {
            File versionDir = store.versionDir(installedPackId, installedVersion);
            // An existing version directory is reused as is and reported through reused; staging
            // is moved only when the version is new.
            boolean reused = versionDir.isDirectory();
            if (!reused) {
             File versionParent = versionDir.getParentFile();
             if (versionParent != null) {
              versionParent.mkdirs();
             }
             boolean moved;
             try {
              // ATOMIC_MOVE renames staging to the version directory in one step; when it cannot,
              // it throws and the copy path runs.
              Files.move(stagingDir.toPath(), versionDir.toPath(), StandardCopyOption.ATOMIC_MOVE);
              moved = true;
             } catch (Throwable th) {
              moved = false;
             }
             if (!moved) {
              // Sin movimiento atómico: copia y borra el origen
              try {
               // copyRecursively no declara IOException
               if (false) {
                throw (IOException) null;
               }
               FileReader.copyRecursively(stagingDir, versionDir);
              } catch (IOException e) {
               // A failed copy removes the partly copied version directory, then the IOException
               // propagates out of install.
               FilesKt.deleteRecursively(versionDir);
               throw e;
              }
              if (!FilesKt.deleteRecursively(stagingDir)) {
               throw new IOException("no se pudo borrar el origen");
              }
             }
            }
            long now = System.currentTimeMillis();
            File packDir = store.packDir(installedPackId);
            packDir.mkdirs();
            // The new content is written to a temp file, flushed and fsynced, so it is complete on
            // disk before it takes the place of current.json.
            File tmp = new File(packDir, "current.json.tmp");
            // readCurrentVersion reads these fields back. Its version must match
            // digits.digits.digits and its packId must match. activatedAt holds epoch
            // milliseconds.
            Pair[] entries = new Pair[3];
            entries[0] = new Pair("packId", new JsonString(installedPackId));
            entries[1] = new Pair("version", new JsonString(installedVersion));
            entries[2] = new Pair("activatedAt", new JsonNumber(now));
            LinkedHashMap fields = MapsKt.linkedMapOf(entries);
            byte[] json = Outcome.encodeJson(new JsonObject(fields));
            FileOutputStream out = new FileOutputStream(tmp);
            try {
             out.write(json);
             out.flush();
             out.getFD().sync();
            } catch (Throwable th) {
             try {
              throw th;
             } finally {
              InstallResult.closeStreamFinally(out, th);
             }
            }
            out.close();
            File current = new File(store.packDir(installedPackId), "current.json");
            // File.renameTo does not reliably replace an existing file, so the old current.json is
            // deleted first; if that delete fails, JsonException leaves install.
            if (current.exists() && !current.delete()) {
             throw new JsonException("no se pudo reemplazar current.json");
            }
            // If the rename still fails, the bytes are written directly and the temp file is
            // removed.
            if (!tmp.renameTo(current)) {
             FilesKt.writeBytes(current, json);
             tmp.delete();
            }
            step = new InstallSuccess(installed, versionDir, reused);
           }
          }
         } else {
          String message = error.getMessage();
          step = new InstallFailure(Outcome.listOf(message == null ? error.getClass().getSimpleName() : message));
         }
        }

        Outcome result;
        // InstallSuccess maps to Installed, and InstallFailure maps to a Rejected with the flag
        // false; any other InstallResult throws NoWhenBranchMatchedException.
        if (step instanceof InstallSuccess) {
         PackManifest installedManifest = ((InstallSuccess) step).manifest;
         File installedDir = ((InstallSuccess) step).installedDir;
         result = new Installed(installedManifest, installedDir);
        } else {
         if (!(step instanceof InstallFailure)) {
            throw new NoWhenBranchMatchedException();
         }

         result = new Rejected("instalación: " + CollectionsKt.joinToString(((InstallFailure) step).errors, ", ", "", "", -1, "...", null), false);
        }

        return result;
       }
      }
     }
    }
   }
  }
 }

 /**
  * Generic erasure makes the cast a no-op, so any Throwable, checked or not, is rethrown without a
  * throws clause. The RuntimeException return type only lets callers write throw sneakyThrow(...).
  */
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
