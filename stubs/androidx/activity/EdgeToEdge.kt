@file:JvmName("EdgeToEdge")

package androidx.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

/**
 * Stand-in for androidx.activity's enableEdgeToEdge: the window draws behind the system bars, the
 * bars take their style's colours and light or dark icons follow the night mode.
 */
@Suppress("DEPRECATION")
fun ComponentActivity.enableEdgeToEdge(statusBarStyle: SystemBarStyle) {
    // The navigation bar style is fixed to the library's default scrims, where the library takes
    // it as a parameter.
    val navigationBarStyle = SystemBarStyle.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b))
    val isDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val view = window.decorView
    val api29 = Build.VERSION.SDK_INT >= 29
    if (Build.VERSION.SDK_INT >= 30) {
        window.setDecorFitsSystemWindows(false)
    } else {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
    window.statusBarColor = statusBarStyle.barColor(isDark, api29)
    // Below API 26 the library keeps the dark navigation scrim and sets no light-navigation flag;
    // here both follow night mode.
    window.navigationBarColor = navigationBarStyle.barColor(isDark, api29)
    if (api29) {
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
    if (Build.VERSION.SDK_INT >= 30) {
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        view.windowInsetsController?.setSystemBarsAppearance(if (isDark) 0 else light, light)
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    } else {
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        view.systemUiVisibility = if (isDark) view.systemUiVisibility and light.inv() else view.systemUiVisibility or light
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
