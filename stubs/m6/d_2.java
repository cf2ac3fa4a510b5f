package m6;

import kotlin.sequences.Sequence;

/** Stand-in for kotlin.sequences.Sequence under its obfuscated name. */
public interface d_2<T> extends Sequence<T> {
}
