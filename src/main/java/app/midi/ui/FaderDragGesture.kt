/*
 * Handles one press on a fader. While that pointer stays down, isDragging is true and vertical
 * movement from the press point sets a value in 0..rangeEnd that is sent to onProgress. After the
 * lift, a short and nearly still press counts as a tap, and lastTapAt keeps the first tap's time
 * between gestures.
 */
package app.midi.ui

import kotlin.math.abs
import n0.c1_2
import runtime.Observable
import q.p2_2
import x1.g0_2
import x1.m_2

class FaderDragGesture(
    private val startValue:   Float,
    private val rangeEnd:     Float,
    private val faderLength:  Int,
    private val onProgress:  (Float) -> Unit,
    private val isDragging:   Observable,
    private val lastTapAt:       c1_2,
) : suspend (g0_2) -> Unit
{
    override suspend fun invoke(scope: g0_2): Unit = with(scope)
    {
        val pointer  = p2_2.b(this)
        pointer.a()

        isDragging.value = true
        // Starting from startValue means nothing is reported until the value actually changes.
        var lastValue    = startValue
        // Start fraction within 0..rangeEnd; startValue 30 with rangeEnd 120 gives 0.25.
        val startFraction = ((startValue - 0f) / rangeEnd).coerceIn(0f, 1f)
        val travel        = w(faderLength * 0.9f)
        // Tracks the largest distance from the press point seen so far, not the length of the
        // path.
        var maxMove     = 0f
        // The low 32 bits of pointer.c are read as a float and used as the drag origin.
        val downY  = Float.fromBits((pointer.c and 0xFFFFFFFFL).toInt())
        val downAtMs    = System.currentTimeMillis()

        while (true)
        {
            // Follow the pointer that went down until it is lifted
            val drag = a(m_2.Main).a.firstOrNull { it.a == pointer.a }
            if (drag == null || !drag.d) break
            val pointerY = Float.fromBits((drag.c and 0xFFFFFFFFL).toInt())
            val delta  = pointerY - downY
            if (abs(delta) > maxMove) maxMove = abs(delta)
            // Dragging one full travel covers the whole range, and a negative delta raises the
            // value.
            val nextVal = (startFraction - delta / travel).coerceIn(0f, 1f) * rangeEnd + 0f
            if (nextVal != lastValue)
            {
                onProgress(nextVal)
                lastValue = nextVal
            }
            drag.a()
        }
        isDragging.value = false
        val upAtMs = System.currentTimeMillis()
        // Counts as a tap only if it moved under 10 and lasted under 400 ms. A second tap within
        // 380 ms reports 0.8, and lastTapAt resets to 0 so a third tap starts fresh.
        if (maxMove < 10f && upAtMs - downAtMs < 400)
        {
            // The 0.8 is sent as is, not scaled by rangeEnd; for example, taps ending at 1000 ms
            // and 1300 ms send 0.8.
            if (upAtMs - lastTapAt.g() < 380) { onProgress(0.8f); lastTapAt.h(0L) }
            else lastTapAt.h(upAtMs)
        }
    }
}
