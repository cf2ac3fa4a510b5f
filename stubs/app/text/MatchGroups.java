package app.text;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/** Stand-in for kotlin.text.MatchResult.groupValues under a renamed class: group i's text, "" if it did not match. */
public final class MatchGroups extends AbstractList<String> implements text.GroupList {
    private final MatchResult match;

    public MatchGroups(MatchResult match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String value = match.group(index);
        return value != null ? value : "";
    }

    @Override
    public int size() {
        return match.groupCount() + 1;
    }
}
