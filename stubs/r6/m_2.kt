// Stand-in for kotlinx.coroutines.flow.FlowCollector under its obfuscated name: a is emit.
package r6

import kotlinx.coroutines.flow.FlowCollector

interface m_2 : FlowCollector<Any?> {
    suspend fun a(value: Any?)

    override suspend fun emit(value: Any?) = a(value)
}
