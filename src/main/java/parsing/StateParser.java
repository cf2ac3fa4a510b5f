/*
 * Gives app.state.StateParser.parse a second entry point. parse forwards the text unchanged and
 * returns the LibraryState it builds. The private constructor prevents instances.
 */
package parsing;

import app.library.LibraryState;

/** Another name of app.state.StateParser (state.txt reader). */
public final class StateParser extends app.state.StateParser {
    private StateParser() {
    }

    public static LibraryState parse(String text) {
        return app.state.StateParser.parse(text);
    }
}
