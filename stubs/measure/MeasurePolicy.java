package measure;

/** Renamed spelling of androidx.compose.ui.layout.MeasurePolicy (b2.q0_2). */
public interface MeasurePolicy extends b2.q0_2 {
}
