/*
 * Packs several suspend bodies that take a CoroutineScope into one class, choosing the body by
 * kind and casting receiver to what that body captured. Kinds 3 and 5 loop, waiting on a frame in
 * each pass. Kinds 1 and 4 return the result of their call, and kind 3 never returns normally. The
 * remaining kinds make one call and return Unit.
 */
package app.pack.util

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * Several suspend lambdas merged into one class; [kind] selects the body,
 * [receiver] holds the captured value.
 */
class SuspendDispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * A plain suspend block becomes kind 0, which ignores the scope argument.
     */
    constructor(block: suspend () -> Any?) : this(0, block)

    /**
     * Kind 5 needs no receiver, so receiver is null.
     */
    constructor() : this(5, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope): Any? = when (kind) {
        0 -> {
            (receiver as suspend () -> Any?).invoke()
            Unit
        }

        1 -> {
            // The three IntRef holders start at 0 and are passed to the collector as shared
            // mutable values.
            val settingsContract = Ref.IntRef()
            val permissionContract = Ref.IntRef()
            val manageStoragePermissionContract = Ref.IntRef()

            val permissions = receiver as o.b0_2
            val flow = permissions.r.a

            val collector = o.a0_2(
                settingsContract,
                permissionContract,
                manageStoragePermissionContract,
                permissions,
                0
            )

            // Collecting this flow does not complete
            r6.a0_2.j(flow, collector)
        }

        2 -> {
            z4.f_2.k(receiver as o.h0_2, null)
            Unit
        }

        3 -> {
            val owner = receiver as o.t0_2

            owner.B?.w()
            // The loop has no exit condition, so it ends only by an exception such as
            // cancellation. owner.w is read again after the frame call because the earlier null
            // check does not hold across that call.
            while (true) {
                if (owner.w != null) {
                    n0.p_2.q(coroutineContext).c(b1.b_2(m.c1_2(17), 1))
                    val current = owner.w
                    if (current != null) {
                        (current as o.f1_2).d()
                    }
                }
                owner.B?.w()
            }
        }

        4 -> {
            val channel = (receiver as q.c1_2).g
            coroutineScope(d3.j_2(channel, null, 16))
        }

        5 -> {
            // Wait for a frame on every pass while the scope is active
            while (p1.coroutineContext.isActive) {
                // The loop checks whether p1 is active, while the frame wait uses this coroutine's
                // own context.
                n0.p_2.q(coroutineContext).c(m.c1_2(17))
            }
            Unit
        }

        6 -> {
            (receiver as r6.m_2).a(s6.s_2.d)
            Unit
        }

        7 -> {
            coroutineScope(g0.i_2(receiver as g0.j_2, null))
            Unit
        }

        else -> {
            // Any kind outside 0 to 7 lands here and runs handler with owner as its receiver.
            val owner = receiver as SuspendingPointerInputModifierNodeImpl
            val handler: PointerInputEventHandler = owner.u
            with(handler) { owner.invoke() }
            Unit
        }
    }
}
