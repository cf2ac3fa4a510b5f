package runtime;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.compose.runtime.ProvidableCompositionLocal: a key whose value the groups
 * above provide, else its default; provide(value) is `provides`.
 */
public class ValueProvider<T> {
    private final String name;
    private final Function0<? extends T> defaultValue;

    /** A local with a default value. */
    public ValueProvider(String name, Function0<? extends T> defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** A local that must be provided. */
    public ValueProvider(String name) {
        this(name, null);
    }

    public T defaultValue() {
        if (defaultValue == null) {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        }
        return defaultValue.invoke();
    }

    /** provides(value). */
    public Provided provide(Object value) {
        return new Provided(this, value);
    }

    @Override
    public String toString() {
        return name;
    }

    /** A value provided for a local (ProvidedValue). */
    public static final class Provided {
        public final ValueProvider<?> local;
        public final Object value;

        Provided(ValueProvider<?> local, Object value) {
            this.local = local;
            this.value = value;
        }
    }
}
