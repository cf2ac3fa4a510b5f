package unit;

/** Renamed spelling of androidx.compose.ui.unit.TextUnitType. */
public enum Table {
    Unspecified,
    Sp,
    Em
}
