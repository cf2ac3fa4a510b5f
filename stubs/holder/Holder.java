package holder;

/** Renamed spelling of androidx.compose.ui.layout.MeasurePolicy (b2.q0_2). */
public interface Holder extends b2.q0_2 {
}
