package text;

/** Renamed spelling of androidx.compose.ui.unit.LayoutDirection. */
public enum TextDirection {
    Ltr,
    Rtl
}
