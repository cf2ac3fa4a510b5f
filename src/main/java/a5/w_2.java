/*
 * Captures four values and a kind, and dispatches on the kind when invoked. Only kind 2 does any
 * work: it stores third in the f field of second and returns Unit. Every other kind throws.
 */
package a5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's lambda group of this name, picked by kind. Kind 2 is the learn banner's SideEffect:
 * it brings the blinking dot's animation to the values the banner composed with.
 */
public final class w_2 implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public w_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                // first and third are the initial and target values, fourth the animation spec:
                // the animation's state follows its target.
                ((m.y_2) this.second).f.setValue(this.third);
                return Unit.INSTANCE;
            default:
                // Any kind other than 2 ends here, and the message carries the kind value.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
