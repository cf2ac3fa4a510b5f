/*
 * Immutable DialogState variant with an id and a name; equality requires both fields to match, and
 * the hash and text form use the same fields, so equal instances hash alike.
 */
package app.engine;

import java.util.Objects;

public final class ConfirmUpdatePreset extends DialogState {
    public final String id;
    public final String name;

    public ConfirmUpdatePreset(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmUpdatePreset)) {
            return false;
        }
        ConfirmUpdatePreset confirmUpdatePreset = (ConfirmUpdatePreset) obj;
        return Objects.equals(this.id, confirmUpdatePreset.id) && Objects.equals(this.name, confirmUpdatePreset.name);
    }

    public final int hashCode() {
        // Unlike equals, this dereferences both fields, so they must be non-null.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "ConfirmUpdatePreset(id=" + this.id + ", name=" + this.name + ")";
    }
}
