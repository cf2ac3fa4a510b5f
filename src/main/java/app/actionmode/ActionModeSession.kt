/*
 * Runs one suspending menu session, with `kind` choosing between two paths. For kind 0 it builds a
 * floating toolbar callback for the host's view and starts the action mode, either directly or by
 * posting a task when the caller is not on the view's looper. It then waits for the completion and
 * tears the menu down. For any other kind it publishes a `MenuSession` in the holder's state until
 * the session's result completes. Cleanup sits in `finally` blocks, so it also runs when the wait
 * is cancelled.
 */
package app.actionmode

import android.os.Looper
import android.view.ActionMode
import contextmenu.ContextMenuData
import contextmenu.MenuProvider
import contextmenu.MenuSession
import contextmenu.MenuStateHolder
import tasks.ShowActionModeTask

class ActionModeSession(
    private val provider: MenuProvider,
    private val request: Any,
    private val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // Menu flotante de la vista: se muestra y se cierra cuando termina la espera.
                val host = provider as TextToolbarHost
                val closeListener = host.closeListener
                val view = host.view
                val completion = ToolbarCompletion()
                val data = request as ContextMenuData
                var callback = ToolbarCallback(
                    completion,
                    ToolbarMenuAction(host, data, 0),
                    ToolbarMenuAction(host, data, 1),
                    view,
                )
                // If the host has a transform, its return value replaces the callback, and a null
                // return keeps the original.
                host.transform?.invoke(callback)?.let { callback = it }
                // Fuera del hilo de la vista el menu se abre con un post.
                if (Looper.myLooper() != view.handler?.looper) {
                    // Each session posts its own task: it carries this session's callback and completion.
                    val show = ShowActionModeTask(host, callback, completion, 1).also { host.showTask = it }
                    view.post(show)
                } else {
                    // A null result from `startActionMode` returns before the `try`, so the wait,
                    // the close listener and the teardown below are all skipped.
                    host.actionMode = view.startActionMode(
                        ToolbarActionModeCallback(callback),
                        ActionMode.TYPE_FLOATING,
                    ) ?: return
                }
                try {
                    // This suspends until the callback signals the completion; a cancellation here
                    // goes straight into the `finally` block.
                    completion.done.await()
                } finally {
                    closeListener.onClosed()
                    if (Looper.myLooper() != view.handler?.looper) {
                        // The hide task is created once and cached on the host, so later sessions
                        // reuse it.
                        val hide = host.hideTask
                            ?: androidx.lifecycle.b0_2(4, host).also { host.hideTask = it }
                        view.post(hide)
                    } else {
                        host.actionMode?.finish()
                    }
                    // This drops a show task that is still queued, so a posted show cannot open a
                    // menu after the session has ended.
                    host.showTask?.let { view.removeCallbacks(it) }
                    host.actionMode = null
                }
            }
            else -> {
                // La sesion queda publicada en el estado mientras dura la espera.
                val session = request as MenuSession
                val state = (provider as MenuStateHolder).state
                try {
                    // The session is published before the wait, and `finally` clears it even on
                    // cancellation.
                    state.value = session
                    session.result.await()
                } finally {
                    state.value = null
                }
            }
        }
    }
}
