/*
 * Turns state.txt's key=value lines into a LibraryState: blank lines are skipped, each other line
 * splits at its first '=', and the version and ten named fields are then looked up and converted.
 */
package app.state;

import app.library.LibraryState;
import app.library.VerifyResult;

import java.util.HashMap;

/**
 * Lee el texto de state.txt que escribe LibraryState.serialize. Un texto sin "version=1", sin
 * alguna clave o con un valor que no se puede leer lanza IllegalArgumentException; quien llama
 * usa entonces un LibraryState vacío.
 */
public class StateParser {
    protected StateParser() {
    }

    public static LibraryState parse(String text) {
        HashMap<String, String> values = new HashMap<>();
        for (String line : text.split("\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            int eq = line.indexOf('=');
            // Rejects a line with no '=' (indexOf gives -1) and one starting with '=' (empty key);
            // for "a=b=c" the key is a and the value "b=c".
            if (eq <= 0) {
                throw new IllegalArgumentException("l\u00ednea sin clave: " + line);
            }
            // A repeated key overwrites the earlier one, so the last line wins; values keep their
            // spaces until trimmed below.
            values.put(line.substring(0, eq).trim(), line.substring(eq + 1));
        }
        if (!"1".equals(field(values, "version").trim())) {
            throw new IllegalArgumentException("versi\u00f3n no soportada: " + values.get("version"));
        }
        // A bad number throws NumberFormatException and an unknown status throws from valueOf,
        // both IllegalArgumentException as the class promises; origin is the only value not
        // trimmed.
        return new LibraryState(
                VerifyResult.valueOf(field(values, "status").trim()),
                Integer.parseInt(field(values, "expected").trim()),
                Integer.parseInt(field(values, "imported").trim()),
                Integer.parseInt(field(values, "verified").trim()),
                Integer.parseInt(field(values, "missing").trim()),
                Integer.parseInt(field(values, "mismatched").trim()),
                Long.parseLong(field(values, "bytes").trim()),
                Long.parseLong(field(values, "lastCheckMs").trim()),
                Long.parseLong(field(values, "lastImportMs").trim()),
                field(values, "origin"));
    }

    private static String field(HashMap<String, String> values, String key) {
        String value = values.get(key);
        if (value == null) {
            throw new IllegalArgumentException("falta " + key);
        }
        return value;
    }
}
