// Stand-in for kotlinx.coroutines' launch, delay, isActive and coroutineScope (R8-merged statics) under their obfuscated name.
package o6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object u_2 {
    /** launch with Kotlin's default mask: bit 1 leaves the context out, bit 2 the start. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun r(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** launch for a block typed as a suspend function. */
    @JvmStatic
    @JvmName("rBlock")
    fun r(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        r(scope, context, start, block as Function2<*, *, *>, mask)

    @JvmStatic
    suspend fun f(timeMillis: Long) = delay(timeMillis)

    @JvmStatic
    fun q(context: CoroutineContext): Boolean = context.isActive

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun e(block: Function2<*, *, *>): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** coroutineScope(block) for a block typed as a suspend function. */
    @JvmStatic
    @JvmName("eBlock")
    suspend fun e(block: suspend CoroutineScope.() -> Any?): Any? = coroutineScope(block)
}
