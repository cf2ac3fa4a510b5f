package d1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.compose.ui.Modifier: an ordered chain of elements; d(other) is then(other).
 * Elements do nothing on their own; the composer reads the control elements (clickable, pointer
 * input, text field) when it closes the node that carries them.
 */
public interface p_2 {
    /** then(other). */
    default p_2 d(p_2 other) {
        // A null other counts as the empty modifier, though the library's then takes no null.
        if (other == null || other instanceof m_2) {
            return this;
        }
        if (this instanceof m_2) {
            return other;
        }
        return new Combined(this, other);
    }

    /** The elements of modifier in order, outermost first. */
    static List<p_2> elements(p_2 modifier) {
        ArrayList<p_2> out = new ArrayList<>();
        collect(modifier, out);
        return out;
    }

    private static void collect(p_2 modifier, List<p_2> out) {
        if (modifier instanceof Combined) {
            collect(((Combined) modifier).outer, out);
            collect(((Combined) modifier).inner, out);
        } else if (modifier != null && !(modifier instanceof m_2)) {
            out.add(modifier);
        }
    }

    /** An element that makes its node a control the screen lists. */
    interface Control {
        /** The label given to the control, or null to take the text it carries. */
        String label();

        Object action();

        boolean enabled();

        /** The value a text field shows, else null. */
        String value();
    }

    /** Two modifiers chained (CombinedModifier). */
    final class Combined implements p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
        /**
         * Unlike the library's CombinedModifier, equality here is identity, so two chains of equal
         * elements are not equal.
         */
        final p_2 outer;
        final p_2 inner;

        Combined(p_2 outer, p_2 inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }

    /** An element that only shapes, draws or places its node, none of which is done here. */
    final class Element implements p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
        public final String name;

        public Element(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** An element that carries an action: clickable, pointer input, a text field's input. */
    final class Action implements p_2, Control, ui.Modifier, scope.Scope, modifier.ModifierChain {
        private final String label;
        private final Object action;
        private final boolean enabled;
        private final String value;

        public Action(String label, Object action, boolean enabled, String value) {
            this.label = label;
            this.action = action;
            this.enabled = enabled;
            this.value = value;
        }

        @Override
        public String label() {
            return label;
        }

        @Override
        public Object action() {
            return action;
        }

        @Override
        public boolean enabled() {
            return enabled;
        }

        @Override
        public String value() {
            return value;
        }
    }
}
