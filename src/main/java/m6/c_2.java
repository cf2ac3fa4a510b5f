/*
 * A sequence that stores an input, a function and a kind code, and builds a fresh iterator on
 * every iterator() call by switching on the kind. Kind 0 picks i_2, kind 1 picks j0_2, and any
 * other value, including the 2 set by the CharSequence constructor, picks n6.b_2.
 */
package m6;

import b6.i_2;
import j.j0_2;
import java.util.Iterator;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * A sequence whose iterator is chosen by its kind.
 */
public class c_2 implements Sequence {
    public final int a;
    public final Object b;
    public final Function c;

    /**
     * The kind is stored unchecked; any value other than 0 or 1 falls through to the default
     * branch.
     */
    public c_2(Object input, Function1 function, int kind) {
        this.a = kind;
        this.b = input;
        this.c = function;
    }

    public c_2(CharSequence input, Function2 transform) {
        this.a = 2;
        this.b = input;
        this.c = transform;
    }

    @Override
    public Iterator iterator() {
        switch (a) {
            case 0:
                return new i_2(this);
            case 1:
                return new j0_2(this);
            case 2:
            default:
                return new n6.b_2(this);
        }
    }
}
