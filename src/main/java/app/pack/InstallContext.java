package app.pack;

import kotlin.text.Regex;

/**
 * Dependencias de una instalación: almacén, verificador y versión de la app.
 */
public final class InstallContext {

 /**
  * appVersion is checked against the downloaded manifest's minAppVersion just before activation.
  */
 public final PackStore store;
 public final PackVerifier verifier;
 public final int appVersion;

 static {
  // Fuerza la inicialización de PackStore
  Regex packIdPattern = PackStore.PACK_ID_PATTERN;
 }

 public InstallContext(PackStore store, PackVerifier verifier, int appVersion) {
  this.store = store;
  this.verifier = verifier;
  this.appVersion = appVersion;
 }
}
