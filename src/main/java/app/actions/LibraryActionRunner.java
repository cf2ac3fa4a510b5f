package app.actions;

import app.tour.TourProgress;
import kotlin.Unit;

/**
 * The tour card's primary button: on the last step it runs onFinish, on any other step onNext.
 * The trailing int of the constructor is the lambda group's kind; this class holds only kind 3.
 */
public final class LibraryActionRunner implements e6.a_2 {
    public final TourProgress progress;
    public final e6.a_2 onNext;
    public final e6.a_2 onFinish;

    public LibraryActionRunner(TourProgress progress, e6.a_2 onNext, e6.a_2 onFinish, int kind) {
        this.progress = progress;
        this.onNext = onNext;
        this.onFinish = onFinish;
    }

    @Override
    public final Object a() {
        if (progress.isLastStep()) {
            onFinish.a();
        } else {
            onNext.a();
        }
        return Unit.INSTANCE;
    }
}
