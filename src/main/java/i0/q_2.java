/*
 * Calls refreshDndState each time the effect runs and returns Unit at once without suspending; the
 * continuation and kind passed to the constructor are not kept.
 */
package i0;

import app.engine.StageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's suspend lambda of this group (kind 1): the settings dialog's LaunchedEffect, which
 * reads again whether Android grants the Do Not Disturb access, so the focus-mode row is current.
 */
public final class q_2 implements Function2 {
    public final StageViewModel viewModel;

    public q_2(StageViewModel viewModel, Object continuation, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.viewModel.refreshDndState();
        return Unit.INSTANCE;
    }
}
