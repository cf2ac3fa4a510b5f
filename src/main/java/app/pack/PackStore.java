/*
 * Maps pack ids and versions to directories under root, and reads which version of a pack is
 * active from its current.json. packDir and versionDir validate their arguments before building
 * paths and throw JsonException on bad input. readCurrentVersion instead turns bad or absent data
 * into null, and listPackIds leaves out entries whose names fail validation.
 */
package app.pack;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Regex;
import json.JsonException;
import app.core.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Almacén de packs.
 */
public class PackStore {

 /**
  * One to 32 characters of lowercase letters, digits and hyphens, not starting with a hyphen. Dots
  * and slashes cannot appear, so a valid id stays one level below root.
  */
 public static final Regex PACK_ID_PATTERN =
     new Regex("^[a-z0-9][a-z0-9-]{0,31}$");

 public final File root;

 public PackStore(File root) {
  this.root = root;
 }

 /**
  * Returns null when current.json is missing, has content after its JSON value, lacks a version,
  * holds a version other than digits.digits.digits, or names a different packId; any exception
  * while reading also gives null.
  */
 public final String readCurrentVersion(String packId) {
  File currentFile = new File(packDir(packId), "current.json");
  if (currentFile.isFile()) {
   try {
    JsonParser parser = new JsonParser(new String(FilesKt.readBytes(currentFile), StandardCharsets.UTF_8), 2);
    JsonElement current = parser.readManifest();
    parser.skipWhitespace();
    if (!parser.isDone()) {
     throw new JsonException("contenido extra tras el JSON");
    }
    String version = current.stringField("version");
    if (version == null) {
     return null;
    }
    Pattern pattern = Pattern.compile("^\\d+\\.\\d+\\.\\d+$");
    if (!pattern.matcher(version).matches() || !Objects.equals(current.stringField("packId"), packId)) {
     return null;
    }
    return version;
   } catch (Throwable e) {
    return null;
   }
  } else {
   return null;
  }
 }

 /**
  * Ids de los packs presentes (directorios con un packId válido), en orden;
  * el directorio `.staging` nunca aparece.
  */
 public final List listPackIds() {
  File[] files = root.listFiles();
  // listFiles returns null when root is not a readable directory; treating that as empty yields an
  // empty list.
  if (files == null) {
   files = new File[0];
  }
  ArrayList packDirs = new ArrayList<>();
  for (File file : files) {
   if (file.isDirectory() && !Objects.equals(file.getName(), ".staging")) {
    if (PACK_ID_PATTERN.matches(file.getName())) {
     packDirs.add(file);
    }
   }
  }

  ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packDirs, 10));
  for (Object dir : packDirs) {
   names.add(((File) dir).getName());
  }

  return CollectionsKt.sorted(names);
 }

 /**
  * Subdirectorio de un packId, validado (un packId malicioso con `../` se
  * rechaza antes de tocar el filesystem).
  */
 public final File packDir(String packId) {
  try {
   if (!PACK_ID_PATTERN.matches(packId)) {
    throw new JsonException("packId inválido: " + packId, 3);
   } else {
    return new File(root, packId);
   }
  } catch (Throwable thrown) {
   // sneakyThrow rethrows the checked JsonException without a throws clause on this method.
   throw sneakyThrow(thrown);
  }
 }

 public final File versionDir(String packId, String version) {
  try {
   // The version must be three dot-separated digit groups: "1.2.10" passes, while "1.2" or
   // "1.2.3-beta" throws.
   Pattern pattern = Pattern.compile("^\\d+\\.\\d+\\.\\d+$");
   if (!pattern.matcher(version).matches()) {
    throw new JsonException("versión inválida: " + version, 3);
   } else {
    return new File(this.packDir(packId), version);
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
