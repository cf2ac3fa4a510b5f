package c1;

import java.util.List;

/** Stand-in for a composition stack trace: the group path and the source information. */
public class a_2 {
    public a_2(List<?> path, Object sourceInformation) {
    }
}
