package o6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines.CoroutineScope under its obfuscated name: h() is its context. */
public interface s_2 extends CoroutineScope {
    default CoroutineContext h() {
        return getCoroutineContext();
    }
}
