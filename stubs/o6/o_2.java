package o6;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stand-in for kotlinx.coroutines.CoroutineDispatcher under its obfuscated name. */
public abstract class o_2 extends CoroutineDispatcher {
}
