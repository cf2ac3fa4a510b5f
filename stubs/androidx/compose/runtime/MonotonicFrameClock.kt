// Stand-in for androidx.compose.runtime.MonotonicFrameClock: nothing is drawn here, so no frame comes.
package androidx.compose.runtime

import kotlinx.coroutines.awaitCancellation

object MonotonicFrameClock {
    /** withFrameNanos(onFrame): waits for a frame, which never comes. */
    suspend fun c(onFrame: (Long) -> Any?): Any? = awaitCancellation()
}
