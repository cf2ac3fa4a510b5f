package c1;

import java.util.List;

/** Stand-in for a composition stack trace, made with the group path and source information, which nothing reads here. */
public class a_2 {
    public a_2(List<?> path, Object sourceInformation) {
    }
}
