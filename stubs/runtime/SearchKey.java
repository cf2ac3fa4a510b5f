package runtime;

/** Renamed spelling of androidx.compose.runtime.CompositionContext. */
public class SearchKey {
    public SearchKey() {
    }
}
