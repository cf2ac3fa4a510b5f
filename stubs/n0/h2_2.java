package n0;

/** Stand-in for androidx.compose.runtime.State. */
public interface h2_2<T> {
    T getValue();
}
