/*
 * One Function1 class stands in for many small lambdas: the kind fixed at construction picks a
 * branch, and invoke returns that branch's result as Any?. The branches draw two radial gradients,
 * test for a dispatcher, choose a value by device type, return selection offsets or null, rebuild
 * a value from a saved list, or list the text-processing activities that may be launched. Kinds 1,
 * 5, 6 and 7 return Unit, and kind 4 returns true.
 */
package app.midi.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineDispatcher
import n0.h1_2
import q.g1_2
import x.c1_2

/**
 * kind picks the branch. Each branch casts input to its own type, and a mismatched type throws
 * ClassCastException.
 */
class CaseFunction(private val kind: Int) : Function1<Any?, Any?>
{
    override fun invoke(input: Any?): Any?
    {
        // Kinds outside 0 to 14 fall to the last branch, which expects a Context.
        return when (kind)
        {
            0 -> {
                // Two radial glows fading to transparent, drawn behind the content
                val scope = input as m1.d_2
                // The same transparent color ends both gradients, so each glow fades out toward
                // its radius.
                val transparent = k1.r_2.f
                val firstColors = listOf(k1.x_2.c(697282408), transparent)
                // scope.e() packs two floats: the high 32 bits are used as the x extent and the
                // low 32 bits as the y extent.
                val firstX = Float.fromBits((scope.e() shr 32).toInt()) * 0.88f
                val firstY = -Float.fromBits((scope.e() and 0xffffffffL).toInt()) * 0.15f
                // Repacks the centre the same way. With extents 1000 by 2000, the centre is (880,
                // -300), which lies above the top edge.
                val firstCenter = (firstX.toRawBits().toLong() shl 32) or (firstY.toRawBits().toLong() and 0xffffffffL)
                // The radius depends on the x extent only: an extent of 1000 gives 620.
                val firstRadius = Float.fromBits((scope.e() shr 32).toInt()) * 0.62f
                scope.x(k1.f0_2(firstColors, firstCenter, firstRadius))

                val secondColors = listOf(k1.x_2.c(943679554), transparent)
                // The second centre sits just left of the left edge, at 15% of the height.
                val secondX = -Float.fromBits((scope.e() shr 32).toInt()) * 0.05f
                val secondY = Float.fromBits((scope.e() and 0xffffffffL).toInt()) * 0.15f
                val secondCenter = (secondX.toRawBits().toLong() shl 32) or (secondY.toRawBits().toLong() and 0xffffffffL)
                val secondRadius = Float.fromBits((scope.e() shr 32).toInt()) * 0.5f
                scope.x(k1.f0_2(secondColors, secondCenter, secondRadius))
                Unit
            }
            1 -> Unit
            // Returns input only when it is a CoroutineDispatcher, and null otherwise.
            2 -> if (input is CoroutineDispatcher) input else null
            3 -> {
                // TV devices (leanback) get a different value than other devices
                val scope = input as h1_2
                // The Context is read from LocalContext through n0.p_2.u; the cast fails if the
                // result is not a Context.
                val context = n0.p_2.u(scope, LocalContext) as Context
                if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) q.c_2.c
                else q.f_2.b
            }
            4 -> true
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> {
                // Distance back to the previous character boundary before the selection end
                val selection = input as i0.v0_2
                val text = selection.g.e
                // The low 32 bits of selection.f hold the selection end.
                val end = (selection.f and 0xffffffffL).toInt()
                val offset = if (end > 0)
                {
                    // When x.i0_2.q() returns null, or its search from end - 1 gives a negative
                    // result, the code-point fallback is used.
                    val boundaries = x.i0_2.q()
                    // The fallback steps back one code point, so a surrogate pair counts as two
                    // chars.
                    if (boundaries == null) Character.offsetByCodePoints(text, end, -1)
                    else
                    {
                        val found = boundaries.b(text, end - 1)
                        if (found < 0) Character.offsetByCodePoints(text, end, -1) else found
                    }
                }
                else -1
                // With end 5 and boundary 3 the result is (2, 0). End 0 gives null.
                if (offset != -1) t2.f_2((selection.f and 0xffffffffL).toInt() - offset, 0) else null
            }
            9 -> {
                // Distance forward to the next character boundary after the selection end
                val selection = input as i0.v0_2
                val text = selection.g.e
                // Example: end 4 with the next boundary at 6 gives (0, 2).
                val next = x.i0_2.m(text, (selection.f and 0xffffffffL).toInt())
                // Null when no boundary follows the end.
                if (next != -1) t2.f_2(0, next - (selection.f and 0xffffffffL).toInt()) else null
            }
            // Kinds 10 and 12 measure back from the selection end, giving (distance, 0); kinds 11
            // and 13 measure forward, giving (0, distance). Example: end 7 with a position of 3
            // gives (4, 0), and a null position gives null.
            10 -> {
                val selection = input as i0.v0_2
                selection.e()?.let { t2.f_2((selection.f and 0xffffffffL).toInt() - it, 0) }
            }
            11 -> {
                val selection = input as i0.v0_2
                selection.d()?.let { t2.f_2(0, it - (selection.f and 0xffffffffL).toInt()) }
            }
            12 -> {
                val selection = input as i0.v0_2
                selection.c()?.let { t2.f_2((selection.f and 0xffffffffL).toInt() - it, 0) }
            }
            13 -> {
                val selection = input as i0.v0_2
                selection.b()?.let { t2.f_2(0, it - (selection.f and 0xffffffffL).toInt()) }
            }
            14 -> {
                // Restores the value from its saved [value, isVertical] list
                val saved = input as List<*>
                // saved must be [Float, Boolean]; any other shape throws.
                val orientation = if (saved[1] as Boolean) g1_2.Vertical else g1_2.Horizontal
                val value = saved[0] as Float
                c1_2(orientation, value)
            }
            else -> {
                // Text-processing activities this app is allowed to launch
                val context = input as Context
                // Matches activities for PROCESS_TEXT on text/plain, with no query flags.
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                // Sized for the case where every activity is kept; the order follows the query's
                // result.
                val result = ArrayList<ResolveInfo>(list.size)
                for (i in 0 until list.size)
                {
                    val info = list[i]
                    // This app's own activities are kept unchecked. Others must be exported and
                    // have any required permission granted.
                    if (context.packageName != info.activityInfo.packageName)
                    {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) continue
                        val permission = activityInfo.permission
                        // A null permission means the activity needs none.
                        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) continue
                    }
                    result.add(info)
                }
                // The list is empty when no activity matches or none passes the checks.
                result
            }
        }
    }
}
