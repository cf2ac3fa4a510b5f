/*
 * Lists a document tree through ContentResolver. listFiles starts at the tree's root id, and
 * listChildren queries one folder at a time, sorts its rows, recurses into subfolders in place and
 * collects .wav files. describe returns the tree URI as text.
 */
package app.library;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Una carpeta elegida por el usuario (árbol de documentos). listFiles recorre el árbol, hasta seis
 * niveles por debajo de la raíz y ordenado por nombre, y da cada .wav como UriSource, igual que la
 * carpeta local de PresetStore.
 */
public final class DocumentTreeSource implements ArchiveSource {
    public final ContentResolver resolver;
    public final Uri treeUri;

    public DocumentTreeSource(ContentResolver resolver, Uri treeUri) {
        this.resolver = resolver;
        this.treeUri = treeUri;
    }

    @Override
    public final String describe() {
        return treeUri.toString();
    }

    @Override
    public final ArrayList listFiles() throws IOException {
        ArrayList list = new ArrayList();
        listChildren(DocumentsContract.getTreeDocumentId(treeUri), 0, list);
        return list;
    }

    private void listChildren(String documentId, int depth, ArrayList out) throws IOException {
        // The root is depth 0, so folders down to depth 6 are read and a folder at depth 7 is
        // never queried.
        if (depth > 6) {
            return;
        }
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId);
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE};
        ArrayList<String[]> rows = new ArrayList<>();
        // try-with-resources closes the cursor; a null cursor from the provider becomes an
        // IOException.
        try (Cursor cursor = resolver.query(children, columns, null, null, null)) {
            if (cursor == null) {
                throw new IOException("no se pudo listar " + children);
            }
            while (cursor.moveToNext()) {
                // Indices 0 to 2 follow the order of columns.
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        }
        // Rows are read out first so the cursor is closed before recursing. Sorting uses
        // case-sensitive String order with a null name treated as empty, so B.wav comes before
        // a.wav.
        Collections.sort(rows, Comparator.comparing(row -> row[1] != null ? row[1] : ""));
        for (String[] row : rows) {
            // Subfolders are walked depth-first at their sorted position, so their files sit
            // between the siblings around them.
            if (DocumentsContract.Document.MIME_TYPE_DIR.equals(row[2])) {
                listChildren(row[0], depth + 1, out);
            } else if (row[1] != null && row[1].toLowerCase(Locale.ROOT).endsWith(".wav")) {
                out.add(new UriSource(this, DocumentsContract.buildDocumentUriUsingTree(treeUri, row[0]), row[1]));
            }
        }
    }
}
