package f6;

import kotlin.reflect.KClass;

/** Stand-in for kotlin.reflect.KClass under its obfuscated name. */
public interface f_2<T> extends KClass<T> {
}
