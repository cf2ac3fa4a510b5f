// Stand-in for the suspend lambda foundation launches UNDISPATCHED: it runs the block it wraps.
package i0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class n1_2(private val block: Function1<*, *>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> (block as Function1<Any?, Any?>).invoke(c) }
    }
}
