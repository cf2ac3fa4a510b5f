/*
 * Applies the conversion chosen by kind; format is the same call under another name.
 */
package format;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas merged into one class. 10: a path segment URL-encoded for a download URL
 * (a space as %20); 11: whether a File is a regular file.
 */
public class EntryFormatter implements Function1 {

    public final int kind;

    public EntryFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 10:
                // URLEncoder writes a space as + and a literal + as %2B, so only spaces are
                // replaced: "a b+c" becomes "a%20b%2Bc".
                return URLEncoder.encode((String) value, StandardCharsets.UTF_8).replace("+", "%20");
            default:
                // Every kind except 10 takes this branch.
                return ((File) value).isFile();
        }
    }

    public final Object format(Object value) {
        return invoke(value);
    }
}
