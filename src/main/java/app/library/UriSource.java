/*
 * Opens a document through the ContentResolver held by a DocumentTreeSource and reports the
 * display name given at construction.
 */
package app.library;

import android.net.Uri;

import app.hash.HashUtils;

/** Un fichero suelto a verificar vía content-uri. */
public final class UriSource implements InputSource {
    public final DocumentTreeSource tree;
    public final String displayName;
    public final Uri uri;

    public UriSource(DocumentTreeSource tree, Uri uri, String displayName) {
        this.tree = tree;
        this.uri = uri;
        this.displayName = displayName;
    }

    @Override
    public final java.io.InputStream open() throws java.io.IOException {
        java.io.InputStream stream = tree.resolver.openInputStream(uri);
        // ContentResolver.openInputStream can return null, so that case becomes an IOException
        // that names the document, and callers only have to handle one failure type.
        if (stream == null) {
            throw new java.io.IOException(HashUtils.concat("no se pudo abrir ", displayName));
        }
        return stream;
    }

    @Override
    public final String getName() {
        return displayName;
    }
}
