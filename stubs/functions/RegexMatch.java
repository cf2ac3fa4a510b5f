package functions;

import java.util.regex.Matcher;

/** Stand-in for kotlin.text.MatcherMatchResult under another renamed class (app.support.RegexMatch). */
public final class RegexMatch extends app.support.RegexMatch {
    public RegexMatch(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
