package layout;

/** Renamed spelling of LayoutWeightElement (t.k0_2). */
public class WeightModifier extends t.k0_2 {
    public WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
