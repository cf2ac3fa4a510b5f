/*
 * Holds window bounds and a display density as one value, with equals and hashCode built from both
 * fields. A Rect is converted to a_2 by the secondary constructor before it is stored. getBounds
 * rebuilds a Rect from the stored fields.
 */
package app.settings.store

import android.graphics.Rect
import n4.a_2

class WindowMetrics
{
    @JvmField
    val bounds: a_2

    constructor(bounds: Rect, density: Float): this(a_2(bounds), density)
    constructor(bounds: a_2, density: Float)
    {
        this.bounds = bounds
        this.density = density
    }

    val density: Float

    // Each call creates a new Rect from the four stored fields, passed as left, top, right and
    // bottom.
    fun getBounds(): Rect = Rect(bounds.a, bounds.b_3, bounds.c, bounds.d)
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        // A null other gives a null class here, which differs from WindowMetrics, so it returns
        // false.
        if (other?.javaClass != WindowMetrics::class.java)
            return false

        other as WindowMetrics

        if (bounds != other.bounds)
            return false
        if (density != other.density)
            return false

        return true
    }
    override fun hashCode(): Int
    {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }
    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}
