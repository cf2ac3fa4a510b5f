package app.midi.ui

import kotlin.math.abs
import n0.c1_2
import runtime.Observable
import q.p2_2
import x1.g0_2
import x1.m_2

class ProgressAnimation(
    private val fromValue:   Float,
    private val toValue:     Float,
    private val durationMs:  Int,
    private val onProgress:  (Float) -> Unit,
    private val isShowing:   Observable,
    private val clock:       c1_2,
) : suspend (g0_2) -> Unit
{
    override suspend fun invoke(scope: g0_2): Unit = with(scope)
    {
        val pointer  = p2_2.b(this)
        pointer.a()

        isShowing.value = true
        var animatedTo    = fromValue
        // Start fraction within 0..toValue; fromValue 30 with toValue 120 gives 0.25.
        val currentToFrac = ((fromValue - 0f) / toValue).coerceIn(0f, 1f)
        val travel        = w(durationMs * 0.9f)
        var remaining     = 0f
        // The low 32 bits of pointer.c are read as a float and used as the drag origin.
        val maxDragSpeed  = Float.fromBits((pointer.c and 0xFFFFFFFFL).toInt())
        val openedAtMs    = System.currentTimeMillis()

        while (true)
        {
            // Follow the pointer that went down until it is lifted
            val drag = a(m_2.Main).a.firstOrNull { it.a == pointer.a }
            if (drag == null || !drag.d) break
            val dragDx = Float.fromBits((drag.c and 0xFFFFFFFFL).toInt())
            val delta  = dragDx - maxDragSpeed
            if (abs(delta) > remaining) remaining = abs(delta)
            // Dragging one full travel covers the whole range, and a negative delta raises the
            // value.
            val nextVal = (currentToFrac - delta / travel).coerceIn(0f, 1f) * toValue + 0f
            if (nextVal != animatedTo)
            {
                onProgress(nextVal)
                animatedTo = nextVal
            }
            drag.a()
        }
        isShowing.value = false
        val closedAtMs = System.currentTimeMillis()
        // Counts as a tap only if it moved under 10 and lasted under 400 ms. A second tap within
        // 380 ms reports 0.8, and clock resets to 0 so a third tap starts fresh.
        if (remaining < 10f && closedAtMs - openedAtMs < 400)
        {
            if (closedAtMs - clock.g() < 380) { onProgress(0.8f); clock.h(0L) }
            else clock.h(closedAtMs)
        }
    }
}
