/*
 * Returns its integer value as a Float fraction of 100; every type takes this one path, so 75
 * gives 0.75.
 */
package app.midi.ui;

import kotlin.jvm.functions.Function0;

public final class PercentValue implements Function0 {
    public final int type;
    public final int value;

    public PercentValue(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default:
                // There is no clamp, so 150 gives 1.5.
                return Float.valueOf(this.value / 100.0f);
        }
    }
}
