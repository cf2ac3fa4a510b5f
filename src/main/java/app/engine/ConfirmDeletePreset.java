/*
 * Immutable DialogState variant holding an id and a name, compared by value: equals matches both
 * fields with null-safe Objects.equals, and hashCode and toString are built from the same two
 * fields.
 */
package app.engine;

import java.util.Objects;

public final class ConfirmDeletePreset extends DialogState {
    public final String id;
    public final String name;

    public ConfirmDeletePreset(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmDeletePreset)) {
            return false;
        }
        ConfirmDeletePreset confirmDeletePreset = (ConfirmDeletePreset) obj;
        return Objects.equals(this.id, confirmDeletePreset.id) && Objects.equals(this.name, confirmDeletePreset.name);
    }

    public final int hashCode() {
        // Needs non-null id and name; for example id "a" (hash 97) and name "b" (hash 98) give 98
        // + 97 * 31 = 3105.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "ConfirmDeletePreset(id=" + this.id + ", name=" + this.name + ")";
    }
}
