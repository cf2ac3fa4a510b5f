package q4;

import java.util.Collections;
import java.util.Map;

/** Stand-in for androidx.work.Data under its obfuscated name, joined to work.ErrorData that holds its behaviour. */
public final class h_2 extends work.ErrorData {
    public static final h_2 EMPTY = new h_2(Collections.emptyMap());

    public h_2(Map<String, Object> values) {
        super(values);
    }
}
