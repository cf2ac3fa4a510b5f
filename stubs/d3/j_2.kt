// Stand-in for the gestures' channel consumer: takes every event the channel sends until it closes.
package d3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class j_2(private val channel: Channel<*>, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in channel) {
        }
    }
}
