/*
 * Chooses between two callbacks at click time by asking progress whether the current step is the
 * last one.
 */
package app.actions;

import app.tour.TourProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The tour card's primary button: on the last step it runs onFinish, on any other step onNext.
 * The trailing int of the constructor is the lambda group's kind; this class holds only kind 3.
 */
public final class LibraryActionRunner implements Function0 {
    public final TourProgress progress;
    public final Function0 onNext;
    public final Function0 onFinish;

    /**
     * The kind argument is accepted but not kept, and it has no effect on invoke.
     */
    public LibraryActionRunner(TourProgress progress, Function0 onNext, Function0 onFinish, int kind) {
        this.progress = progress;
        this.onNext = onNext;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        // Exactly one of the two callbacks runs per invoke.
        if (progress.isLastStep()) {
            onFinish.invoke();
        } else {
            onNext.invoke();
        }
        return Unit.INSTANCE;
    }
}
