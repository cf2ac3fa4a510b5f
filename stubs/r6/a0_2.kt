// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl under its obfuscated name: q is tryEmit, j is collect.
package r6

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class a0_2(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    u_2, MutableSharedFlow<Any?> by MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) {

    fun q(value: Any?): Boolean = tryEmit(value)

    companion object {
        /** Collects a shared flow; a shared flow never completes. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun j(flow: SharedFlow<*>, collector: FlowCollector<*>): Nothing =
            (flow as SharedFlow<Any?>).collect(collector as FlowCollector<Any?>)
    }
}
