/*
 * Runs one of four actions, chosen by the kind given at construction, against the
 * SessionController's shared state, and returns a Boolean as Any? to report success. Kind 0 takes
 * an AutofillEvent, sets the autofill flags and writes its text. Kind 1 appends the layout
 * result's value to a list the caller passes in. Kind 2 writes a TextValue's text. Any other kind
 * inserts a TextValue at the current selection.
 */
package autofill

import app.core.AutofillEvent
import app.edit.ClearCompositionCommand
import app.edit.CommitTextCommand
import app.edit.EditorValue
import app.layout.TextValue
import app.layout.textRange
import kotlin.jvm.functions.Function1

/**
 * The kind never changes after construction, so each instance always runs the same branch of
 * invoke.
 */
class ActionHandler(private val owner: SessionController, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p1 as AutofillEvent
                owner.state.autofillApplied.value = true
                owner.state.autofillVisible.value = true
                val value = event.value
                // A value that is not text gives null here.
                val text = if (value.isText) value.textValue else null
                SessionController.applyText(owner.state, text as String, owner.editable)
                return true
            }
            1 -> {
                val controls = p1 as MutableList<Any?>
                // With no layout result the list is left unchanged and false tells the caller
                // nothing was added.
                if (owner.state.layoutResult != null) {
                    val layout = owner.state.layoutResult
                    controls.add(layout!!.value)
                    return true
                }
                return false
            }
            2 -> {
                val t = p1 as TextValue
                SessionController.applyText(owner.state, t.text, owner.editable)
                return true
            }
            else -> {
                val insertedText = p1 as TextValue
                // A non-editable owner rejects the insert before any state is read or changed.
                if (!owner.editable) return false
                val session = owner.state.inputSession
                // With an input session, the insert runs as a clear-composition command followed
                // by a commit through the processor, and the session gets the new value before
                // onValueChange does.
                if (session != null) {
                    val commands = listOf(ClearCompositionCommand(), CommitTextCommand(insertedText, 1))
                    val state = owner.state
                    val newValue = state.processor.apply(commands)
                    session.updateState(null, newValue)
                    state.onValueChange(newValue)
                } else {
                    val u = owner.value
                    val fullText = u.content.text
                    val selection = u.selection
                    // The selection packs its start in the high and its end in the low 32 bits.
                    val value = fullText.replaceRange(
                        (selection shr 32).toInt(),
                        (selection and 0xffffffffL).toInt(),
                        insertedText,
                    ).toString()
                    // The cursor collapses just after the inserted text. For example, a selection
                    // of 3 to 5 with "ab" inserted gives a cursor at 5.
                    val newCursor = (owner.value.selection shr 32).toInt() + insertedText.text.length
                    owner.state.onValueChange(EditorValue(value, textRange(newCursor, newCursor), 4))
                }
                return true
            }
        }
    }
}
