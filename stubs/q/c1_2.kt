// Stand-in for the foundation gestures node that queues its events in a channel (g).
package q

import kotlinx.coroutines.channels.Channel

open class c1_2 {
    @JvmField
    val g: Channel<Any?> = Channel(Channel.UNLIMITED)
}
