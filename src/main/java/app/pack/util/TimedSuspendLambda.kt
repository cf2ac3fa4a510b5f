package app.pack.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Two merged suspend lambdas: [kind] 0 animates [owner] to the packed value in
 * [timeMillis], [kind] 1 fails the pending pointer wait after [timeMillis].
 */
class TimedSuspendLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val timeMillis: Long,
    @JvmField val owner: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(timeMillis: Long, owner: x1.g0_2) : this(1, timeMillis, owner)

    /**
     * The argument order is the reverse of the other constructor; kind follows from the parameter
     * types alone.
     */
    constructor(animatable: m.c_2, timeMillis: Long) : this(0, timeMillis, animatable)

    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                m.c_2.b(
                    owner as m.c_2,
                    j1.b_2(timeMillis),
                    MagnifierAnimation.springSpec
                )
            }

            else -> {
                // The wait is split in two. For timeMillis 100 it waits 92 ms and then 8 ms,
                // totalling timeMillis.
                val finalDelayMillis = 8L

                delay(timeMillis - finalDelayMillis)
                delay(finalDelayMillis)

                val job = owner as x1.g0_2

                // Resume the waiting handler with a timeout failure
                job.f?.i(Result.failure<Any?>(x1.n_2(timeMillis)))
            }
        }
        return Unit
    }
}
