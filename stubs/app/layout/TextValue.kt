// Stand-in for androidx.compose.ui.text.AnnotatedString and TextRange(start, end) under the spellings R8 gave them here.
package app.layout

/** AnnotatedString: text is its text. */
open class TextValue(@JvmField val text: String) : o2.g_2(text)

/** TextRange(start, end), packed. */
fun textRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
