/*
 * Turns a byte array into lowercase hex, two characters per byte with the high nibble first.
 */
package app.library;

/** Conversión de bytes a texto hexadecimal en minúsculas. */
public abstract class Hex {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int i = 0;
        for (byte b : bytes) {
            int next = i + 1;
            char[] digits = HEX_DIGITS;
            // The 255 mask drops sign extension, so the byte -85 (0xAB) gives indices 10 and 11
            // and writes "ab".
            chars[i] = digits[(b & 255) >>> 4];
            i += 2;
            chars[next] = digits[b & 15];
        }
        return new String(chars);
    }
}
