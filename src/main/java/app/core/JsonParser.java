package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.errors.JsonException;
import app.pack.JsonArray;
import app.pack.JsonBoolean;
import app.pack.JsonElement;
import app.pack.JsonNull;
import app.pack.JsonNumber;
import app.pack.JsonObject;
import app.pack.JsonString;
import app.util.HashUtils;
import kotlin.text.StringsKt;

public final class JsonParser {

    public final String input;

    public final int mode;

    public int pos;

    public JsonParser(String input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    public final boolean isDone() {
        switch (mode) {
            case 0:
                return pos >= input.length();
            default:
                return pos >= input.length();
        }
    }

    public final boolean isAtEnd() {
        return pos >= input.length();
    }

    public final void expectCloseParen() {
        if (!peekIs(')')) {
            fail("expected )");
            throw null;
        }
    }

    public final void expectChar(char c) throws JsonException {
        if (peek() != c) {
            throw new JsonException("se esperaba '" + c + "' en " + this.pos, 2);
        }
        this.pos++;
    }

    public final void expectWord(String word) throws JsonException {
        if (!this.input.startsWith(word, this.pos)) {
            throw new JsonException("se esperaba «" + word + "» en la posición " + this.pos, 1);
        }
        this.pos = word.length() + this.pos;
    }

    public final void expectLiteral(String word, JsonElement value) throws JsonException {
        if (!this.input.startsWith(word, this.pos)) {
            throw new JsonException(HashUtils.concatWithInt("literal inválido en ", this.pos), 2);
        }
        this.pos = word.length() + this.pos;
    }

    public final boolean peekIs(char expected) {
        return pos < input.length() && input.charAt(pos) == expected;
    }

    public final char peek() throws JsonException {
        switch (mode) {
            case 1:
                return pos < input.length() ? input.charAt(pos) : '\u0000';
            default:
                if (pos >= input.length()) {
                    throw new JsonException("fin inesperado");
                }
                return input.charAt(pos);
        }
    }

    public final String readString() throws JsonException {
        pos++;
        StringBuilder builder = new StringBuilder();
        while (!isAtEnd()) {
            int readPos = this.pos;
            this.pos = readPos + 1;
            char c = input.charAt(readPos);
            if (c == '\"') {
                return builder.toString();
            }
            if (c == '\\') {
                if (isAtEnd()) {
                    throw new JsonException("escape sin cerrar");
                }
                char next = input.charAt(this.pos++);
                switch (next) {
                    case '\"':
                        builder.append('\"');
                        break;
                    case '\\':
                        builder.append('\\');
                        break;
                    case '/':
                        builder.append('/');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'u':
                        if (this.pos + 4 > input.length()) {
                            throw new JsonException("escape \\u incompleto");
                        }
                        String hex = input.substring(this.pos, this.pos + 4);
                        Integer value = StringsKt.toIntOrNull(hex, 16);
                        if (value == null) {
                            throw new JsonException("escape \\u inválido: ".concat(hex), 1);
                        }
                        builder.append((char) value.intValue());
                        this.pos += 4;
                        break;
                    default:
                        throw new JsonException("escape desconocido \\" + next, 1);
                }
            } else {
                if (c < ' ') {
                    throw new JsonException("carácter de control sin escapar");
                }
                builder.append(c);
            }
        }
        throw new JsonException("cadena sin cerrar");
    }

    public final Serializable readValue() throws JsonException {
        skipWhitespace();
        if (isAtEnd()) {
            throw new JsonException("fin de archivo inesperado");
        }
        char c = input.charAt(this.pos);
        switch (c) {
            case '\"':
                return readString();
            case '[': {
                this.pos++;
                ArrayList list = new ArrayList();
                skipWhitespace();
                if (peek() == ']') {
                    this.pos++;
                    return list;
                }
                while (true) {
                    list.add(readValue());
                    skipWhitespace();
                    char next = peek();
                    if (next == ']') {
                        this.pos++;
                        return list;
                    }
                    if (next != ',') {
                        throw new JsonException(HashUtils.concatWithInt("se esperaba ',' o ']' en la posición ", this.pos), 1);
                    }
                    this.pos++;
                }
            }
            case 'f':
                expectWord("false");
                return Boolean.FALSE;
            case 'n':
                expectWord("null");
                return null;
            case 't':
                expectWord("true");
                return Boolean.TRUE;
            case '{': {
                this.pos++;
                LinkedHashMap map = new LinkedHashMap();
                skipWhitespace();
                if (peek() == '}') {
                    this.pos++;
                    return map;
                }
                while (true) {
                    skipWhitespace();
                    if (peek() != '\"') {
                        throw new JsonException(HashUtils.concatWithInt("se esperaba una clave en la posición ", this.pos), 1);
                    }
                    String key = readString();
                    skipWhitespace();
                    if (peek() != ':') {
                        throw new JsonException(HashUtils.concatWithInt("se esperaba ':' en la posición ", this.pos), 1);
                    }
                    this.pos++;
                    map.put(key, readValue());
                    skipWhitespace();
                    char next = peek();
                    if (next == '}') {
                        this.pos++;
                        return map;
                    }
                    if (next != ',') {
                        throw new JsonException(HashUtils.concatWithInt("se esperaba ',' o '}' en la posición ", this.pos), 1);
                    }
                    this.pos++;
                }
            }
            default: {
                if (c != '-' && ('0' > c || c >= ':')) {
                    throw new JsonException("carácter inesperado '" + c + "' en la posición " + this.pos, 1);
                }
                int start = this.pos;
                if (peek() == '-') {
                    this.pos++;
                }
                while (!isAtEnd() && input.charAt(this.pos) >= '0' && input.charAt(this.pos) < ':') {
                    this.pos++;
                }
                if (!isAtEnd() && input.charAt(this.pos) == '.') {
                    this.pos++;
                    while (!isAtEnd() && input.charAt(this.pos) >= '0' && input.charAt(this.pos) < ':') {
                        this.pos++;
                    }
                }
                if (!isAtEnd() && (input.charAt(this.pos) == 'e' || input.charAt(this.pos) == 'E')) {
                    this.pos++;
                    if (!isAtEnd() && (input.charAt(this.pos) == '+' || input.charAt(this.pos) == '-')) {
                        this.pos++;
                    }
                    while (!isAtEnd() && input.charAt(this.pos) >= '0' && input.charAt(this.pos) < ':') {
                        this.pos++;
                    }
                }
                String number = input.substring(start, this.pos);
                Double value = null;
                try {
                    if (n6.k_2.Z(number)) {
                        value = Double.parseDouble(number);
                    }
                } catch (NumberFormatException e) {
                    // value stays null and is reported below
                }
                if (value == null) {
                    throw new JsonException(HashUtils.concat("número inválido «", number, "»"), 1);
                }
                return value;
            }
        }
    }

    public final void skipWhitespace() {
        switch (mode) {
            case 1:
                while (pos < input.length()) {
                    char currentChar = input.charAt(pos);
                    if (currentChar == '\t' || currentChar == '\n' || currentChar == '\r' || currentChar == ' ') {
                        pos++;
                    } else {
                        return;
                    }
                }
                return;
            default:
                while (pos < input.length()) {
                    char currentChar = input.charAt(pos);
                    if (currentChar == ' ' || currentChar == '\n' || currentChar == '\r' || currentChar == '\t') {
                        pos++;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    public final String readQuotedString() throws JsonException {
        expectChar('\"');
        StringBuilder builder = new StringBuilder();
        while (!isDone()) {
            int readPos = this.pos;
            this.pos = readPos + 1;
            char c = input.charAt(readPos);
            if (c == '\"') {
                return builder.toString();
            }
            if (c == '\\') {
                if (isDone()) {
                    throw new JsonException("escape truncado");
                }
                char next = input.charAt(this.pos++);
                switch (next) {
                    case '\"':
                        builder.append('\"');
                        break;
                    case '\\':
                        builder.append('\\');
                        break;
                    case '/':
                        builder.append('/');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'u':
                        if (this.pos + 4 > input.length()) {
                            throw new JsonException("\\u truncado");
                        }
                        String hex = input.substring(this.pos, this.pos + 4);
                        Integer value = StringsKt.toIntOrNull(hex, 16);
                        if (value == null) {
                            throw new JsonException("\\u inválido: ".concat(hex), 2);
                        }
                        builder.append((char) value.intValue());
                        this.pos += 4;
                        break;
                    default:
                        throw new JsonException("escape inválido: \\" + next, 2);
                }
            } else {
                if (c < ' ') {
                    throw new JsonException("carácter de control sin escapar");
                }
                builder.append(c);
            }
        }
        throw new JsonException("cadena sin cerrar");
    }

    public final int readInt(String delimiters) {
        String text = readUntilAny(delimiters);
        Integer value = StringsKt.toIntOrNull(text);
        if (value == null) {
            fail("expected int");
            throw null;
        }
        return value.intValue();
    }

    public final String readUntilAny(String delimiters) {
        int start = this.pos;
        while (this.pos < input.length() && !StringsKt.contains(delimiters, input.charAt(pos), false)) {
            this.pos++;
        }
        if (this.pos <= start) {
            return "";
        }
        return input.substring(start, this.pos);
    }

    public final void fail(String message) {
        int index = Math.min(this.pos, input.length());
        String before = input.substring(0, index);
        String after = input.substring(index);
        throw sneakyThrow(new ParseFailure("Error while parsing source information: " + message + " at " + before + "|" + after));
    }

    public final JsonElement readManifest() throws JsonException {
        skipWhitespace();
        char c = peek();
        if (c != '\"') {
            if (c != '[') {
                if (c != 'f') {
                    if (c != 'n') {
                        if (c != 't') {
                            if (c != '{') {
                                if (c != '-' && ('0' > c || c >= ':')) {
                                    throw new JsonException("carácter inesperado '" + c + "' en " + this.pos, 2);
                                }
                                int start = this.pos;
                                if (input.charAt(start) == '-') {
                                    this.pos++;
                                }
                                if (this.pos >= input.length() || input.charAt(pos) < '0' || input.charAt(pos) >= ':') {
                                    throw new JsonException("número inválido");
                                }
                                if (input.charAt(this.pos) != '0') {
                                    while (this.pos < input.length() && input.charAt(pos) >= '0' && input.charAt(pos) < ':') {
                                        this.pos++;
                                    }
                                } else {
                                    this.pos++;
                                }
                                if (this.pos < input.length() && (input.charAt(this.pos) == '.' || input.charAt(this.pos) == 'e' || input.charAt(this.pos) == 'E')) {
                                    throw new JsonException("solo se admiten enteros en un manifiesto");
                                }
                                String number = input.substring(start, this.pos);
                                if (number.equals("-0")) {
                                    throw new JsonException("-0 no es canónico");
                                }
                                Long value = StringsKt.toLongOrNull(number);
                                if (value == null) {
                                    throw new JsonException("entero fuera de rango: ".concat(number), 2);
                                }
                                return new JsonNumber(value.longValue());
                            }
                            expectChar('{');
                            LinkedHashMap members = new LinkedHashMap();
                            skipWhitespace();
                            if (peek() == '}') {
                                this.pos++;
                                return new JsonObject(members);
                            }
                            while (true) {
                                skipWhitespace();
                                String key = readQuotedString();
                                if (members.containsKey(key)) {
                                    throw new JsonException("clave duplicada: ".concat(key), 2);
                                }
                                skipWhitespace();
                                expectChar(':');
                                members.put(key, readManifest());
                                skipWhitespace();
                                if (peek() == ',') {
                                    this.pos++;
                                } else {
                                    expectChar('}');
                                    return new JsonObject(members);
                                }
                            }
                        }
                        JsonBoolean token = new JsonBoolean(true);
                        expectLiteral("true", token);
                        return token;
                    }
                    JsonNull token = JsonNull.INSTANCE;
                    expectLiteral("null", token);
                    return token;
                }
                JsonBoolean token = new JsonBoolean(false);
                expectLiteral("false", token);
                return token;
            }
            expectChar('[');
            ArrayList elements = new ArrayList();
            skipWhitespace();
            if (peek() == ']') {
                this.pos++;
                return new JsonArray(elements);
            }
            while (true) {
                elements.add(readManifest());
                skipWhitespace();
                if (peek() == ',') {
                    this.pos++;
                } else {
                    expectChar(']');
                    return new JsonArray(elements);
                }
            }
        }
        return new JsonString(readQuotedString());
    }

    // Throws the given exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
