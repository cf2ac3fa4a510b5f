/*
 * Holds static helpers: listOf and readBytes hand straight to the Kotlin library, and
 * canonicalBytes turns a JSON tree into one fixed byte form by walking it recursively through
 * write. encodeJson yields exactly the bytes canonicalBytes does, so what the app writes matches
 * the form a signature covers.
 */
package common;

import app.json.JsonKt;
import app.pack.JsonArray;
import app.pack.JsonBoolean;
import app.pack.JsonElement;
import app.pack.JsonNumber;
import app.pack.JsonObject;
import app.pack.JsonString;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

/**
 * Resultado de una instalación de pack (Installed, AlreadyInstalled, Rejected, Cancelled). R8 merged
 * static helpers into this class: listOf and readBytes are the stdlib's; canonicalBytes and
 * encodeJson are the one canonical JSON encoding.
 */
public abstract class Outcome {

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static byte[] readBytes(InputStream stream) {
        return ByteStreamsKt.readBytes(stream);
    }

    /**
     * The canonical UTF-8 form of a value, the bytes a pack signature covers: no whitespace, object
     * members sorted by key (String.compareTo, so by UTF-16 code unit), integers in plain decimal,
     * strings with only '"', '\\' and control characters escaped (\b \f \n \r \t, else \\u00xx in
     * lowercase hex); every other character is written as itself.
     */
    public static byte[] canonicalBytes(JsonElement value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        // The whole text is built first and only then encoded, so characters outside ASCII become
        // multi-byte UTF-8 sequences only at this step.
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** current.json and any other object the app writes use the canonical form. */
    public static byte[] encodeJson(JsonObject value) {
        return canonicalBytes(value);
    }

    private static void write(StringBuilder out, JsonElement value) {
        if (value instanceof JsonObject) {
            // Keys are copied and sorted so the output never depends on map order:
            // {"b":1,"a":[true,null]} is always written {"a":[true,null],"b":1}.
            List keys = new ArrayList(((JsonObject) value).fields.keySet());
            Collections.sort(keys);
            out.append('{');
            for (int i = 0; i < keys.size(); i++) {
                if (i > 0) {
                    out.append(',');
                }
                writeString(out, (String) keys.get(i));
                out.append(':');
                write(out, (JsonElement) ((JsonObject) value).fields.get(keys.get(i)));
            }
            out.append('}');
        } else if (value instanceof JsonArray) {
            List items = ((JsonArray) value).items;
            out.append('[');
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    out.append(',');
                }
                write(out, (JsonElement) items.get(i));
            }
            out.append(']');
        } else if (value instanceof JsonString) {
            writeString(out, ((JsonString) value).value);
        } else if (value instanceof JsonNumber) {
            // Numbers and booleans are appended through their value's string form, with nothing
            // added or quoted.
            out.append(((JsonNumber) value).value);
        } else if (value instanceof JsonBoolean) {
            out.append(((JsonBoolean) value).value);
        } else {
            out.append("null");
        }
    }

    private static void writeString(StringBuilder out, String text) {
        out.append(JsonKt.toJsonString(text, ""));
    }
}
