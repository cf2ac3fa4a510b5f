package n0;

/** Stand-in for androidx.compose.runtime.CompositionLocalMap. */
public interface r_2 {
    Object get(runtime.ValueProvider<?> local);
}
