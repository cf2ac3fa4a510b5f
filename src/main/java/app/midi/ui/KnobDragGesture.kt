/*
 * Runs one knob drag per invocation. It starts from the pointer p2_2.b returns, then on each event
 * from a(m_2.Main) finds that pointer by id and turns its vertical distance from the down point
 * into a value, which it reports only when it changes. After the lift it uses the lastTapAt
 * holder, which showKnob keeps and hands to every new gesture, to decide whether this tap
 * completes a double tap.
 */
package app.midi.ui

import kotlin.math.abs
import n0.c1_2
import q.p2_2
import x1.g0_2
import x1.m_2

/**
 * Drag gesture that maps vertical finger travel onto a value between [rangeStart]
 * and [rangeStart] + [span]. A short, quick tap that follows the previous one
 * within 380 ms reports [defaultValue] instead.
 */
class KnobDragGesture(
    private val startValue:  Float,
    private val rangeStart:    Float,
    private val span:    Float,
    private val onProgress: (Float) -> Unit,
    private val defaultValue:    Float,
    private val lastTapAt:      c1_2,
) : suspend (g0_2) -> Unit
{
    override suspend fun invoke(scope: g0_2): Unit = with(scope)
    {

        val pointer    = p2_2.b(this)
        pointer.a()

        var lastValue   = startValue
        // Start fraction of span above rangeStart; startValue 5, rangeStart 0 and span 20 give 0.25.
        val startFraction  = ((startValue - rangeStart) / span).coerceIn(0f, 1f)
        val travel        = w(170f)
        var maxMove     = 0f
        // Only the low 32 bits, the y coordinate, are read, so sideways motion never changes the
        // value.
        val downY  = Float.fromBits((pointer.c and 0xFFFFFFFFL).toInt())
        val downAtMs    = System.currentTimeMillis()

        while (true)
        {
            // Follow the pointer that went down until it is lifted
            val drag = a(m_2.Main).a.firstOrNull { it.a == pointer.a }
            // The loop ends once the original pointer is missing or no longer pressed.
            if (drag == null || !drag.d) break
            val pointerY = Float.fromBits((drag.c and 0xFFFFFFFFL).toInt())
            // Moving up makes delta negative and raises the value: startFraction 0.25, delta −34
            // and travel 170 give 0.45, which is 9 with span 20 and rangeStart 0.
            val delta  = pointerY - downY
            // maxMove is the farthest vertical distance from the down point, not the path length,
            // so a drag that returns to where it started still counts as moving.
            if (abs(delta) > maxMove) maxMove = abs(delta)
            // The fraction maps back into rangeStart..rangeStart + span, so onProgress never sees a
            // value outside that range.
            val nextVal = (startFraction - delta / travel).coerceIn(0f, 1f) * span + rangeStart
            if (nextVal != lastValue)
            {
                onProgress(nextVal)
                lastValue = nextVal
            }
            drag.a()
        }

        val upAtMs = System.currentTimeMillis()
        // A tap means movement under 10 and a duration under 400 ms. Longer drags leave lastTapAt
        // untouched.
        if (maxMove < 10f && upAtMs - downAtMs < 400)
        {
            // Resetting lastTapAt to 0 keeps a third quick tap from also counting as a repeat.
            if (upAtMs - lastTapAt.g() < 380) {onProgress(defaultValue); lastTapAt.h(0L)}
            else lastTapAt.h(upAtMs)
        }
    }
}
