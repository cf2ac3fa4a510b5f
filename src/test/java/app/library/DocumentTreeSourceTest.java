/*
 * Tests DocumentTreeSource against a temporary folder published through FolderProvider under the
 * "test.documents" authority. The provider answers child queries with document ids that are paths
 * relative to the folder. resolver also registers an input stream for every regular file at its
 * tree document URI, so the source can both list the files and open them. The tests check that
 * only .wav files are kept, nested folders are included, names are sorted and contents are read. A
 * tree whose authority has no provider must fail to list.
 */
package app.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class DocumentTreeSourceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A folder listed the way a documents provider lists a tree: document ids are paths relative
     * to it. (A plain provider: Robolectric's resolver does not reach DocumentsProvider's query,
     * and its file descriptors need java.io opened, so contents are registered with the resolver.)
     */
    public static class FolderProvider extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself. It must be set before the
         * provider is created.
         */
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The parent id is a path relative to root, so each child's id is that path plus its
            // name. For example, "lib" with child "sub" gives "lib/sub".
            String parentId = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File child : new File(root, parentId).listFiles()) {
                row(cursor, projection, parentId + "/" + child.getName(), child);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /**
         * Fills only the columns the caller asked for. Any other column is null.
         */
        private static void row(MatrixCursor cursor, String[] projection, String id, File file) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case Document.COLUMN_DOCUMENT_ID: values[i] = id; break;
                    case Document.COLUMN_DISPLAY_NAME: values[i] = file.getName(); break;
                    case Document.COLUMN_MIME_TYPE:
                        // Every non-directory, including notes.txt, reports audio/x-wav. Its
                        // absence from the listing therefore comes from filtering by name, not by
                        // MIME type.
                        values[i] = file.isDirectory() ? Document.MIME_TYPE_DIR : "audio/x-wav";
                        break;
                    default: values[i] = null;
                }
            }
            cursor.addRow(values);
        }
    }

    private ContentResolver resolver(File root, Uri tree) throws IOException {
        // Set before create, so the provider's query already lists from this folder.
        FolderProvider.root = root;
        Robolectric.buildContentProvider(FolderProvider.class).create("test.documents");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Stream<Path> paths = Files.walk(root.toPath())) {
            for (Path path : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                // Ids registered here follow the same root-relative scheme as query, for example
                // "lib/sub/c.wav". That way the URI built from a listed id matches a registered
                // supplier.
                String id = root.toPath().relativize(path).toString();
                Shadows.shadowOf(resolver).registerInputStreamSupplier(
                        DocumentsContract.buildDocumentUriUsingTree(tree, id), () -> open(path));
            }
        }
        return resolver;
    }

    /**
     * The stream supplier cannot throw a checked exception, so the IOException is wrapped in an
     * unchecked one.
     */
    private static InputStream open(Path path) {
        try {
            return Files.newInputStream(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    @Test
    public void listsTheTreesWavFilesByNameAndOpensThem() throws Exception {
        File root = tmp.newFolder("tree");
        write(new File(root, "lib/b.wav"), "bee");
        write(new File(root, "lib/A.WAV"), "ay");
        write(new File(root, "lib/notes.txt"), "skip");
        // The tree covers the .WAV extension in capitals, a non-audio file and a wav one folder
        // deeper in sub.
        write(new File(root, "lib/sub/c.wav"), "sea");
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.documents", "lib");
        DocumentTreeSource source = new DocumentTreeSource(resolver(root, tree), tree);

        List<String> names = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        for (Object item : source.listFiles()) {
            InputSource input = (InputSource) item;
            names.add(input.getName());
            try (InputStream in = input.open()) {
                contents.add(new String(in.readAllBytes()));
            }
        }
        // c.wav comes from lib/sub, so the listing goes into subfolders and returns only the file
        // name. "A.WAV" sorts before "b.wav".
        assertArrayEquals(new String[]{"A.WAV", "b.wav", "c.wav"}, names.toArray());
        assertArrayEquals(new String[]{"ay", "bee", "sea"}, contents.toArray());
        // describe returns the tree URI as a string.
        assertEquals(tree.toString(), source.describe());
    }

    @Test
    public void aTreeNobodyServesFailsToList() {
        // No provider is registered for this authority, so listFiles throws IOException.
        Uri tree = DocumentsContract.buildTreeDocumentUri("nobody.documents", "lib");
        DocumentTreeSource source = new DocumentTreeSource(
                RuntimeEnvironment.getApplication().getContentResolver(), tree);
        assertThrows(IOException.class, source::listFiles);
    }
}
