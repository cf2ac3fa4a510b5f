// Stand-in for androidx.compose.ui.text.input's TextFieldValue and edit commands under the spellings R8 gave them here.
package app.edit

import app.layout.TextValue

/** TextFieldValue(text, selection)$default: content is the text. */
class EditorValue(value: String, selection: Long, defaults: Int) : t2.w_2(TextValue(value), selection, null) {
    @JvmField val content: TextValue = a as TextValue
    @JvmField val selection: Long = b_3
}

/** FinishComposingTextCommand: ends the composition. */
class ClearCompositionCommand

/** CommitTextCommand(text, newCursorPosition). */
class CommitTextCommand(text: TextValue, newCursorPosition: Int) : editing.CommitText(text.text, newCursorPosition)
