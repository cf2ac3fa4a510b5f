package z4;

import java.util.Objects;

/** Stand-in for androidx.work.impl.model.WorkGenerationalId: a is the work spec id, b_3 its generation. */
public class j_2 {
    public final String a;
    public final int b_3;

    public j_2(String workSpecId, int generation) {
        this.a = workSpecId;
        this.b_3 = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).a.equals(a) && ((j_2) other).b_3 == b_3;
    }

    @Override
    public int hashCode() {
        // This stub uses Objects.hash; a Kotlin data class gives workSpecId.hashCode() * 31 +
        // generation.
        return Objects.hash(a, b_3);
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + a + ", generation=" + b_3 + ")";
    }
}
