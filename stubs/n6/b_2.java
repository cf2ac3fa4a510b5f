package n6;

import kotlin.Pair;
import kotlin.collections.AbstractIterator;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Stand-in for the iterator of kotlin.text.DelimitedRangesSequence under its obfuscated name: the
 * ranges of input between the matches that the function finds, from index 0 and without a limit.
 */
public final class b_2 extends AbstractIterator<IntRange> {
    private final CharSequence input;
    private final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;
    private int currentStartIndex;
    private int nextSearchIndex;

    @SuppressWarnings("unchecked")
    public b_2(m6.c_2 sequence) {
        this.input = (CharSequence) sequence.b;
        this.getNextMatch = (Function2<CharSequence, Integer, Pair<Integer, Integer>>) sequence.c;
    }

    @Override
    protected void computeNext() {
        if (nextSearchIndex < 0) {
            done();
            return;
        }
        Pair<Integer, Integer> match = nextSearchIndex > input.length() ? null
                : getNextMatch.invoke(input, nextSearchIndex);
        if (match == null) {
            setNext(new IntRange(currentStartIndex, StringsKt.getLastIndex(input)));
            nextSearchIndex = -1;
        } else {
            int index = match.getFirst();
            int length = match.getSecond();
            setNext(new IntRange(currentStartIndex, index - 1));
            currentStartIndex = index + length;
            nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
        }
    }
}
