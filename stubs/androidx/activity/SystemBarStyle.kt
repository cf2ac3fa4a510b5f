package androidx.activity

import android.graphics.Color

/** Stand-in for androidx.activity.SystemBarStyle: the scrim of a system bar in light and in dark mode. */
class SystemBarStyle private constructor(private val lightScrim: Int, private val darkScrim: Int) {

    /** The bar colour: transparent where the system keeps the contrast (API 29+), else the scrim. */
    internal fun barColor(isDark: Boolean, contrastEnforcedBySystem: Boolean): Int =
        if (contrastEnforcedBySystem) Color.TRANSPARENT else if (isDark) darkScrim else lightScrim

    /**
     * Only auto, without detectDarkMode; the library also offers dark and light.
     */
    companion object {
        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int): SystemBarStyle = SystemBarStyle(lightScrim, darkScrim)
    }
}
