/*
 * invoke takes a Patch and returns a copy made through Patch.copy. The mask has the parameter's
 * bit cleared, and that bit is taken from FIELD_BITS by param.ordinal(): for ordinal 0 the mask is
 * 65534 & ~8 = 65526. Both this table and getParamValue's switch follow ControlParam's declaration
 * order, so reordering ControlParam shifts both.
 */
package app.engine;

import app.midi.ControlParam;
import app.patch.Patch;
import kotlin.jvm.functions.Function1;

/**
 * Fija en el patch el campo de un parámetro: la inversa de StageViewModel.getParamValue. Los
 * interruptores se encienden desde 0.5 y la octava del grand se redondea a entero.
 */
public final class PatchTransform implements Function1 {
    /** The Patch.copy mask bit of each ControlParam, by ordinal; every other field is kept. */
    private static final int[] FIELD_BITS = {8, 32768, 32, 64, 128, 256, 1024, 2048, 8192, 4, 16, 512, 4096, 16384};

    public final ControlParam param;
    /**
     * Kept raw; each argument is converted from it in invoke.
     */
    public final float value;
    public final int kind;

    public PatchTransform(ControlParam param, float value, int kind) {
        this.param = param;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        Patch patch = (Patch) input;
        float v = this.value;
        // A switch is on from 0.5, so 0.49 is off and 0.5 is on. The octave argument uses
        // Math.round, so 1.5 gives 2 and -0.5 gives 0.
        boolean on = v >= 0.5f;
        // Only the cleared bit takes its argument, so v lands in the one field of param.
        return Patch.copy(patch, null, on, v, on, v, v, v, v, on, v, v, on, v, Math.round(v), v,
                65534 & ~FIELD_BITS[this.param.ordinal()]);
    }
}
