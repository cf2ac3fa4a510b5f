/*
 * Another name for app.state.StateParser; the private constructor prevents instances.
 */
package codec;

/** Another name of app.state.StateParser (state.txt reader). */
public final class StateCodec extends app.state.StateParser {
    private StateCodec() {
    }
}
