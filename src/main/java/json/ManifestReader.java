/*
 * A single-method interface that maps a PackVerifier to an install context object.
 */
package json;

import app.pack.PackVerifier;

/** Da el contexto de instalación (almacén, verificador, versión de la app) para un verificador. */
public interface ManifestReader {

    Object apply(PackVerifier verifier);
}
