/*
 * Packs several three-argument function bodies into one Function3: invoke picks a branch by kind,
 * casts first and second to the values that branch captured, and casts p1 to p3 to the arguments
 * it expects, so a mismatched kind or argument type throws ClassCastException. Kinds 0 and 3 take
 * p2 as the composer, keep objects between calls by reading a value and storing a new one with j0
 * only when the read gives the marker n0.j_2.a, and return a d1.p_2 modifier. Kind 1 reports
 * download progress, kind 2 rebuilds an action list, and any other kind sets a resolved typeface
 * as a span.
 */
package app.pack.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.work.workDataOf
import com.brinorio.obystage.pack.PackDownloadWorker
import download.DownloadProgress
import kotlinx.coroutines.CoroutineScope

/**
 * Several three-argument lambdas merged into one class; [kind] selects the body,
 * [first] and [second] hold the captured values.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 2 with the arguments swapped: state goes into first and content into second,
     * which is the order kind 2 reads them in.
     */
    constructor(content: (Any?) -> Any?, state: p.c_2) : this(2, state, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val stateParam = first as () -> Any?
            val content = second as (Any?) -> Any?
            val composer = p2 as n0.e0_2

            composer.a0(759876635)
            val empty = n0.j_2.a

            var rememberedState = composer.P()
            // A read equal to the marker n0.j_2.a means nothing is stored yet, so the state is
            // built from stateParam only then; later calls reuse the stored object.
            if (rememberedState === empty) {
                rememberedState = n0.p_2.m(stateParam)
                composer.j0(rememberedState)
            }
            val state = rememberedState as n0.h2_2

            // Animatable that starts at the current target position
            var rememberedAnimatable = composer.P()
            if (rememberedAnimatable === empty) {
                val initial = (state.value as j1.b_2).a
                rememberedAnimatable = m.c_2(
                    j1.b_2(initial),
                    MagnifierAnimation.offsetConverter,
                    j1.b_2(MagnifierAnimation.offsetThreshold),
                    8
                )
                composer.j0(rememberedAnimatable)
            }
            val animatable = rememberedAnimatable as m.c_2

            val animatableChanged = composer.h(animatable)
            var effect = composer.P()
            // The effect is rebuilt when composer.h reports a different animatable, so it never
            // refers to a stale one.
            if (animatableChanged || effect === empty) {
                effect = d0.m_2(state, animatable, null, 2)
                composer.j0(effect)
            }
            n0.p_2.e(effect as (Any?, Any?) -> Any?, Unit, composer)

            val animationState = animatable.c
            val animationStateChanged = composer.f(animationState)
            var center = composer.P()
            // center is recreated only when animationState changes or nothing is stored yet.
            if (animationStateChanged || center === empty) {
                center = StateValueLambda(animationState, 0)
                composer.j0(center)
            }
            val modifier = content(center as () -> Any?) as d1.p_2
            composer.p(false)
            modifier
        }

        1 -> {
            val packId = first as String
            val worker = second as PackDownloadWorker

            val done = p1 as Long
            val total = p2 as Long
            val current = p3 as String

            // Only the pack that is currently tracked records its progress
            if (DownloadProgress.packId == packId) {
                DownloadProgress.done = done
                DownloadProgress.total = total
                DownloadProgress.hasProgress = true
            }

            // Data goes to setProgressAsync whether or not packId matched; for example, done 40
            // and total 100 update DownloadProgress only when its packId equals packId.
            val data = workDataOf(
                "done" to done,
                "total" to total,
                "current" to current
            )

            worker.setProgressAsync(data)
            Unit
        }

        2 -> {
            val actionView = first as p.c_2
            val actionHandler = second as (Any?) -> Any?
            val composer = p2 as n0.e0_2
            val changed = p3 as Int

            // Trace of the second argument: changed = 0x11 gives 17, not 16, so true; changed =
            // 0x10 gives 16, so false. When S returns false, the body is skipped and V runs
            // instead.
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                var rememberedScope = composer.P()
                if (rememberedScope === n0.j_2.a) {
                    rememberedScope = p.d_2()
                    composer.j0(rememberedScope)
                }
                val state = rememberedScope as p.d_2

                // Rebuild the item list on every composition
                state.a.clear()
                // The list was cleared just before, so actionHandler fills it from empty and items
                // from an earlier call are neither kept nor duplicated.
                actionHandler(state)

                // Runs only after actionHandler has filled the list, so it sees the current items.
                state.a(actionView, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }

        3 -> {
            val target = first as x.v0_2
            val source = second as r.i_2
            val composer = p2 as n0.e0_2

            composer.a0(-102778667)
            val empty = n0.j_2.a

            var rememberedScope = composer.P()
            if (rememberedScope === empty) {
                rememberedScope = n0.p_2.k(composer)
                composer.j0(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope

            var rememberedHolder = composer.P()
            if (rememberedHolder === empty) {
                rememberedHolder = n0.p_2.s(null)
                composer.j0(rememberedHolder)
            }
            val holder = rememberedHolder as n0.v0_2

            val currentTarget = n0.p_2.x(target, composer)

            val sourceChanged = composer.f(source)
            var disposable = composer.P()
            // The disposable is rebuilt when source changes; it shares holder with the handler
            // built below.
            if (sourceChanged || disposable === empty) {
                disposable = DisposableEffectLambda(27, holder, source)
                composer.j0(disposable)
            }
            n0.p_2.c(source, disposable as (Any?) -> Any?, composer)

            // Kotlin's or on Boolean does not short-circuit, so all three checks run even after
            // one returns true.
            val handlerChanged = composer.h(scope) or composer.f(source) or composer.f(currentTarget)
            var handler = composer.P()
            if (handlerChanged || handler === empty) {
                handler = x.y0_2(scope, holder, source, currentTarget)
                composer.j0(handler)
            }
            val modifier = x1.d0_2.a(d1.m_2.a, source, handler as PointerInputEventHandler)
            composer.p(false)
            modifier
        }

        else -> {
            val text = first as Spannable
            val owner = second as w2.c_2
            val span = p1 as o2.e0_2

            val start = p2 as Int
            val end = p3 as Int

            val fontFamily =
                span.f

            // Missing values fall back to defaults: no weight gives s2.k_2.f, no style gives 0,
            // and no synthesis gives 65535. For example, a span that sets only a font family
            // resolves with s2.k_2.f, 0 and 65535.
            val weight =
                span.c ?: s2.k_2.f

            val style =
                span.d?.a
                    ?: 0

            val synthesis =
                span.e?.a
                    ?: 65535

            val fontState = owner.d

            val resolved =
                (fontState.e as s2.e_2).b(
                    fontFamily,
                    weight,
                    style,
                    synthesis
                )

            // A result that may still change is tracked so later updates are noticed
            val type: Typeface = if (resolved !is s2.s_2) {
                val cache = fontState.j

                val processed = a1.f_2(resolved, cache)
                // The processed result replaces fontState.j, so the next resolution on this owner
                // passes it in as the cache.
                fontState.j = processed

                processed.c as Typeface
            } else {
                resolved.d as Typeface
            }

            // start and end are the span's edges; with SPAN_EXCLUSIVE_EXCLUSIVE, text
            // inserted at either edge stays outside the span.
            text.setSpan(
                r2.b_2(1, type),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            Unit
        }
    }
}
