package app.support;

import java.util.regex.Matcher;

import app.text.MatchGroups;

/**
 * Stand-in for kotlin.text.MatcherMatchResult (package-private in the stdlib) under a renamed
 * class: matcher is the matcher at the match, groups() gives the group values ("" for a group
 * that did not take part).
 */
public class RegexMatch {
    public final Matcher matcher;
    private final MatchGroups groups;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.groups = new MatchGroups(matcher.toMatchResult());
    }

    public MatchGroups groups() {
        return groups;
    }
}
