package text;

import java.util.List;

/** Stand-in for kotlin.text.MatchResult.groupValues under another renamed type (app.text.MatchGroups). */
public interface GroupList extends List<String> {
}
