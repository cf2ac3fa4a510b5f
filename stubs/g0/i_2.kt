// Stand-in for CursorAnimationState.snapToVisibleAndAnimate's coroutineScope block: the cursor blinks.
package g0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class i_2(private val state: j_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            state.alpha.value = 1f
            delay(500)
            state.alpha.value = 0f
            delay(500)
        }
    }
}
