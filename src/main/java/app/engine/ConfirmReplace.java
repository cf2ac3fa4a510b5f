/*
 * Value-typed DialogState carrying an id and a name; two instances are equal exactly when both
 * fields match, with Objects.equals accepting nulls.
 */
package app.engine;

import java.util.Objects;

public final class ConfirmReplace extends DialogState {
    public final String id;
    public final String name;

    public ConfirmReplace(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmReplace)) {
            return false;
        }
        ConfirmReplace confirmReplace = (ConfirmReplace) obj;
        return Objects.equals(this.id, confirmReplace.id) && Objects.equals(this.name, confirmReplace.name);
    }

    public final int hashCode() {
        // Multiplying the id hash by 31 before adding the name hash usually makes swapped id and
        // name hash differently; both fields must be non-null here.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "ConfirmReplace(id=" + this.id + ", name=" + this.name + ")";
    }
}
