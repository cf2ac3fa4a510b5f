/*
 * Immutable DialogState variant with an id and a name; instances are equal when both fields match
 * under Objects.equals, and hashCode and toString derive from the same fields.
 */
package app.engine;

import java.util.Objects;

public final class RenamePreset extends DialogState {
    public final String id;
    public final String name;

    public RenamePreset(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenamePreset)) {
            return false;
        }
        RenamePreset renamePreset = (RenamePreset) obj;
        return Objects.equals(this.id, renamePreset.id) && Objects.equals(this.name, renamePreset.name);
    }

    public final int hashCode() {
        // Requires non-null id and name, unlike the null-tolerant equals above.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "RenamePreset(id=" + this.id + ", name=" + this.name + ")";
    }
}
