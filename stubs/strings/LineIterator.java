package strings;

import java.util.Iterator;

import kotlin.text.StringsKt;

/** Stand-in for the iterator of kotlin.text.lineSequence() under a renamed class. */
public final class LineIterator implements Iterator<String> {
    private final Iterator<String> lines;

    public LineIterator(CharSequence text) {
        this.lines = StringsKt.lineSequence(text).iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public String next() {
        return lines.next();
    }
}
