/*
 * Immutable pair of a ControlParam and the float applied to it, with equals, hashCode and toString
 * written out.
 */
package app.midi;

import app.dsp.BiquadDesigner;

/** Valor aplicado a un parámetro. */
public final class AppliedValue extends BiquadDesigner {
    public final ControlParam param;
    public final float value;

    /**
     * Compared by param identity and exact float value.
     */
    public AppliedValue(ControlParam param, float value) {
        super();
        this.param = param;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppliedValue)) {
            return false;
        }
        AppliedValue other = (AppliedValue) o;
        // This is a reference comparison: two distinct params that would compare equal still make
        // the values differ.
        if (param != other.param) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, consistent with
        // Float.hashCode.
        return Float.compare(value, other.value) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: a param hash of 2 with value 0.0f gives 2 * 31 + 0 = 62. A null param would
        // throw here.
        int i = param.hashCode() * 31;
        return Float.hashCode(value) + i;
    }

    @Override
    public final String toString() {
        return "Applied(param=" + param + ", value=" + value + ")";
    }
}
