/*
 * Changes the two states only through start, next, back and finish, which keep the index between 0
 * and the last index of TourSteps.steps.
 */
package app.tour;

import app.midi.ui.TourSteps;

/**
 * The guided tour's state, held by the view model as tourProgress: whether the tour shows and
 * the index of its current step in TourSteps.steps. Both are states, so the stage composes again
 * when they change.
 */
public final class TourProgress {
    public final n0.e1_2 active = n0.p_2.s(Boolean.FALSE);
    public final n0.e1_2 progress = n0.p_2.s(0);

    /** Shows the tour from its first step. */
    public final void start() {
        // The index is reset before the tour is shown, so a restart never shows the previous run's
        // step.
        progress.setValue(0);
        active.setValue(Boolean.TRUE);
    }

    /** Whether the tour shows. */
    public final boolean e() {
        return (Boolean) active.getValue();
    }

    public final int currentIndex() {
        return (Integer) progress.getValue();
    }

    public final boolean isLastStep() {
        // With ten steps, index 9 is last; >= also treats any larger index as last.
        return currentIndex() >= TourSteps.steps.size() - 1;
    }

    /** Moves to the next step; the last step stays where it is. */
    public final void next() {
        if (!isLastStep()) {
            progress.setValue(currentIndex() + 1);
        }
    }

    /** Moves to the previous step; the first step stays where it is. */
    public final void back() {
        if (currentIndex() > 0) {
            progress.setValue(currentIndex() - 1);
        }
    }

    /** Hides the tour. */
    public final void finish() {
        // progress is left as it is; only start resets it.
        active.setValue(Boolean.FALSE);
    }
}
