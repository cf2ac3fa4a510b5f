package app.midi.ui

import kotlin.math.abs
import n0.c1_2
import q.p2_2
import x1.g0_2
import x1.m_2

/**
 * Drag gesture that maps vertical finger travel onto a value between [toValue]
 * and [toValue] + [span]. A short, quick tap that follows the previous one
 * within 380 ms reports [endValue] instead.
 */
class ShortProgressAnimation(
    private val fromValue:  Float,
    private val toValue:    Float,
    private val span:    Float,
    private val onProgress: (Float) -> Unit,
    private val endValue:    Float,
    private val clock:      c1_2,
) : suspend (g0_2) -> Unit
{
    override suspend fun invoke(scope: g0_2): Unit = with(scope)
    {

        val pointer    = p2_2.b(this)
        pointer.a()

        var animatedTo   = fromValue
        // Start fraction of span above toValue; fromValue 5, toValue 0 and span 20 give 0.25.
        val currentToFrac  = ((fromValue - toValue) / span).coerceIn(0f, 1f)
        val travel        = w(170f)
        var remaining     = 0f
        val maxDragSpeed  = Float.fromBits((pointer.c and 0xFFFFFFFFL).toInt())
        val openedAtMs    = System.currentTimeMillis()

        while (true)
        {
            // Follow the pointer that went down until it is lifted
            val drag = a(m_2.Main).a.firstOrNull { it.a == pointer.a }
            // The loop ends once the original pointer is missing or no longer pressed.
            if (drag == null || !drag.d) break
            val dragDx = Float.fromBits((drag.c and 0xFFFFFFFFL).toInt())
            val delta  = dragDx - maxDragSpeed
            if (abs(delta) > remaining) remaining = abs(delta)
            // The fraction maps back into toValue..toValue + span, so onProgress never sees a
            // value outside that range.
            val nextVal = (currentToFrac - delta / travel).coerceIn(0f, 1f) * span + toValue
            if (nextVal != animatedTo)
            {
                onProgress(nextVal)
                animatedTo = nextVal
            }
            drag.a()
        }

        val closedAtMs = System.currentTimeMillis()
        // A tap means movement under 10 and a duration under 400 ms. Longer drags leave clock
        // untouched.
        if (remaining < 10f && closedAtMs - openedAtMs < 400)
        {
            // Resetting clock to 0 keeps a third quick tap from also counting as a repeat.
            if (closedAtMs - clock.g() < 380) {onProgress(endValue); clock.h(0L)}
            else clock.h(closedAtMs)
        }
    }
}
