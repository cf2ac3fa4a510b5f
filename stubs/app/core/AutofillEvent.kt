// Stand-in for androidx.compose.ui.autofill's AutofillValue event (R8 placed it here): value is what autofill gives.
package app.core

class AutofillEvent(@JvmField val value: Value) {
    /** AutofillValue: text when isText. */
    class Value(@JvmField val isText: Boolean, @JvmField val textValue: CharSequence?)
}
