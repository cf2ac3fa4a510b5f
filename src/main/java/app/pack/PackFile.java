/*
 * Immutable description of one manifest file entry: its relative path inside the pack directory,
 * its declared byte size and its expected SHA-256 hex, with value equality over all three fields.
 */
package app.pack;

import helpers.HashUtils;

import java.util.Objects;

/**
 * Entrada de `files[]` del manifiesto.
 */
public final class PackFile {

 public final String path;
 public final long size;
 public final String sha256;

 public PackFile(String path, long size, String sha256) {
  this.path = path;
  this.size = size;
  this.sha256 = sha256;
 }

 @Override
 public boolean equals(Object other) {
  if (this == other) return true;
  if (!(other instanceof PackFile)) return false;
  PackFile that = (PackFile) other;
  return Objects.equals(path, that.path)
      && size == that.size
      && Objects.equals(sha256, that.sha256);
 }

 @Override
 public int hashCode() {
  // Hashes the same three fields that equals compares, so equal entries get equal hashes; unlike
  // equals, it needs a non-null path and sha256.
  int result = HashUtils.addLongHash(path.hashCode() * 31, 31, size);
  return sha256.hashCode() + result;
 }

 @Override
 public String toString() {
  return "PackFile(path=" + path + ", size=" + size + ", sha256=" + sha256 + ")";
 }
}
