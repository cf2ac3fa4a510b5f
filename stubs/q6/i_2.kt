// Stand-in for kotlinx.coroutines.channels.SendChannel under its obfuscated name: s is trySend.
package q6

import kotlinx.coroutines.channels.SendChannel

interface i_2 : SendChannel<Any?> {
    fun s(element: Any?): Any? = trySend(element)
}
