package app.sequence;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.sequences.FilteringSequence under a renamed class (m6.c_2, which picks the sequence by kind). */
public final class SwitchSequence extends m6.c_2 {
    public SwitchSequence(Object input, Function1 function, int kind) {
        super(input, function, kind);
    }
}
