package x;

/** Stand-in for androidx.compose.foundation.text.Handle. */
public enum a0_2 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
