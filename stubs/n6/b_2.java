package n6;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Stand-in for the iterator of kotlin.text.DelimitedRangesSequence under its obfuscated name: the
 * ranges of input between the matches that the function finds, from index 0 and without a limit.
 */
public final class b_2 implements Iterator<IntRange> {
    private final CharSequence input;
    private final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;
    private int nextState = -1;
    private int currentStartIndex;
    private int nextSearchIndex;
    private IntRange nextItem;

    @SuppressWarnings("unchecked")
    public b_2(m6.c_2 sequence) {
        this.input = (CharSequence) sequence.b;
        this.getNextMatch = (Function2<CharSequence, Integer, Pair<Integer, Integer>>) sequence.c;
    }

    private void calcNext() {
        if (nextSearchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        Pair<Integer, Integer> match = nextSearchIndex > input.length() ? null
                : getNextMatch.invoke(input, nextSearchIndex);
        if (match == null) {
            nextItem = new IntRange(currentStartIndex, StringsKt.getLastIndex(input));
            nextSearchIndex = -1;
        } else {
            int index = match.getFirst();
            int length = match.getSecond();
            nextItem = new IntRange(currentStartIndex, index - 1);
            currentStartIndex = index + length;
            nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
        }
        nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public IntRange next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        IntRange result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
