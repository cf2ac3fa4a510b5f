package motion;

/**
 * Renamed spelling of androidx.compose.ui.MotionDurationScale: a coroutine-context element whose
 * getDefaultValue is its scale factor; KEY is its key.
 */
public interface Transform extends coroutines.ContextElement {
    coroutines.ContextKey<Transform> KEY = new coroutines.ContextKey<Transform>() {
    };

    float getDefaultValue();

    @Override
    default coroutines.ContextKey getKey() {
        return KEY;
    }
}
