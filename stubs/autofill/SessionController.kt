// Stand-in for foundation's CoreTextFieldSemanticsModifierNode: the text field state its semantics actions edit.
package autofill

import app.edit.EditorValue

class SessionController(@JvmField val state: State, @JvmField val editable: Boolean, @JvmField var value: EditorValue) {
    /** The legacy text field state the actions reach. */
    class State(@JvmField val onValueChange: (EditorValue) -> Unit) {
        @JvmField val autofillApplied = n0.e1_2(false)
        @JvmField val autofillVisible = n0.e1_2(false)
        @JvmField var layoutResult: n0.h2_2? = null
        @JvmField var inputSession: InputSession? = null
        @JvmField val processor = Processor()

        fun onValueChange(value: EditorValue) = onValueChange.invoke(value)
    }

    /** The text input session: updateState(old, new) tells the keyboard, and there is none here. */
    class InputSession {
        /**
         * Empty here; a TextInputSession passes the change to the platform input service.
         */
        fun updateState(oldValue: EditorValue?, newValue: EditorValue) {
        }
    }

    /** EditProcessor: apply(commands) gives the value they make. */
    class Processor {
        @JvmField var value = EditorValue("", 0L, 0)

        fun apply(commands: List<Any>): EditorValue {
            var next: t2.w_2 = value
            for (command in commands) {
                // EditProcessor applies every command; here all but CommitText are skipped.
                if (command is editing.CommitText) {
                    next = command.applyTo(next)
                }
            }
            value = EditorValue(next.a.toString(), next.b_3, 4)
            return value
        }
    }

    companion object {
        /** Replaces the field's text, when it is editable. */
        @JvmStatic
        fun applyText(state: State, text: String, editable: Boolean) {
            if (editable) {
                state.onValueChange(EditorValue(text, app.layout.textRange(text.length, text.length), 4))
            }
        }
    }
}
