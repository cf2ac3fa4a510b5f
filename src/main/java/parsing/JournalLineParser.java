/*
 * Applies a per-line callback chosen by kind, and only kind 10 is handled. Each tab-separated line
 * adds one entry to the HashMap held in target. Any other kind throws IllegalStateException at its
 * first call.
 */
package parsing;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged line callbacks, chosen by kind. Kind 10 reads one line of library/import-journal.tsv,
 * "name\thash\tsize", into the map as name -> "hash\tsize"; a later line for the same name wins,
 * and a line without three fields is skipped.
 */
public final class JournalLineParser implements Function1 {
    public final int kind;
    public final Object target;

    public JournalLineParser(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object line) {
        switch (this.kind) {
            case 10: {
                // String.split drops trailing empty fields, so "a\tb\t" gives two parts and is
                // skipped. Fields past the third are ignored: "a\tb\tc\td" stores "b\tc". Only the
                // size is trimmed.
                String[] parts = ((String) line).split("\t");
                if (parts.length >= 3 && !parts[0].isEmpty()) {
                    ((HashMap) this.target).put(parts[0], parts[1] + "\t" + parts[2].trim());
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
