package app.midi.ui;

import app.patch.Patch;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SliderCurveTransform implements Function1 {
    public final float position;

    public SliderCurveTransform(float value) {
        this.position = value;
    }

    @Override
    public final Object invoke(Object input) {
        // The position is clamped to 0..1 first. 0 gives 30, 0.5 gives about 735 (30 × √600 ≈ 734.8),
        // and 1 gives 18000.
        Patch patch = (Patch) input;
        Intrinsics.checkNotNullParameter(patch, "it");
        // Maps the 0..1 slider position exponentially onto 30..18000
        return Patch.copy(patch, null, false, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, false,
                (float) Math.pow(600.0f, RangesKt.coerceIn(this.position, 0.0f, 1.0f)) * 30.0f, 0.0f, false, 0.0f, 0, 0.0f, 64511);
    }
}
