/*
 * Converts between JSON text and Kotlin values. toJsonString walks the value tree recursively
 * through writeValue; writeMembers lays out brackets, commas and indentation, and writeString
 * escapes text. parseJson relies on JsonParser for the value and only checks what surrounds it.
 */
package app.json

import app.core.JsonParser
import app.errors.JsonException

/**
 * Writes maps, lists, strings, numbers, booleans and null as JSON, one member a line, indented
 * by [indent] per level. Map keys are written with toString and keep the map's order; floats are
 * widened to Double first. Other values, and numbers that are not finite, are refused.
 */
fun toJsonString(value: Any?, indent: String): String {
    val out = StringBuilder()
    writeValue(out, value, indent, 0)
    return out.toString()
}

/**
 * Reads one JSON object with JsonParser's generic mode. Anything but whitespace after the value,
 * or a value that is not an object, is refused.
 */
fun parseJson(text: String): Map<*, *> {
    val parser = JsonParser(text, 0)
    val value = parser.readValue()
    parser.skipWhitespace()
    // The reported position is parser.pos after trailing whitespace has been skipped.
    if (!parser.isAtEnd) throw JsonException("contenido extra tras el JSON en la posición ${parser.pos}")
    return value as? Map<*, *> ?: throw JsonException("se esperaba un objeto JSON")
}

private fun writeValue(out: StringBuilder, value: Any?, indent: String, depth: Int) {
    // Float and Double are handled before the general Number branch, so other numbers such as Int
    // or Long are written with toString.
    when (value) {
        null -> out.append("null")
        is String -> writeString(out, value)
        is Boolean -> out.append(value)
        is Float -> writeValue(out, value.toDouble(), indent, depth)
        is Double -> {
            // require throws IllegalArgumentException for NaN and infinities, the same exception
            // type as the else branch.
            require(value.isFinite()) { "número no representable en JSON: $value" }
            // Double's own text is used, so 1.0 stays 1.0 and 1e20 becomes 1.0E20; both are valid
            // JSON.
            out.append(value)
        }
        is Number -> out.append(value.toString())
        is Map<*, *> -> writeMembers(out, value.entries, '{', '}', indent, depth) { entry ->
            writeString(out, entry.key.toString())
            out.append(": ")
            writeValue(out, entry.value, indent, depth + 1)
        }
        is Iterable<*> -> writeMembers(out, value, '[', ']', indent, depth) { item ->
            writeValue(out, item, indent, depth + 1)
        }
        else -> throw IllegalArgumentException("tipo no admitido en JSON: ${value.javaClass.name}")
    }
}

private fun <T> writeMembers(
    out: StringBuilder, members: Iterable<T>, open: Char, close: Char, indent: String, depth: Int,
    writeMember: (T) -> Unit,
) {
    out.append(open)
    var first = true
    // Example: [1, 2] at depth 0 with a two-space indent gives [, then 1 and 2 each on its own
    // indented line with a comma after 1, then ] at column 0.
    for (member in members) {
        out.append(if (first) "\n" else ",\n")
        repeat(depth + 1) { out.append(indent) }
        writeMember(member)
        first = false
    }
    // An empty map or list stays on one line: {} or [].
    if (!first) {
        out.append('\n')
        repeat(depth) { out.append(indent) }
    }
    out.append(close)
}

private fun writeString(out: StringBuilder, text: String) {
    out.append('"')
    for (c in text) {
        when (c) {
            '"' -> out.append("\\\"")
            '\\' -> out.append("\\\\")
            '\n' -> out.append("\\n")
            '\r' -> out.append("\\r")
            '\t' -> out.append("\\t")
            '\b' -> out.append("\\b")
            '\u000c' -> out.append("\\f")
            else -> if (c < ' ') out.append(String.format("\\u%04x", c.code)) else out.append(c)
        }
    }
    out.append('"')
}
