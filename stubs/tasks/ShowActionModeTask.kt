// Stand-in for foundation's task that shows the floating text toolbar on the view's thread.
package tasks

import android.view.ActionMode
import app.actionmode.TextToolbarHost
import app.actionmode.ToolbarActionModeCallback
import app.actionmode.ToolbarCallback
import app.actionmode.ToolbarCompletion

class ShowActionModeTask(
    @JvmField val host: TextToolbarHost,
    @JvmField val callback: ToolbarCallback,
    @JvmField val completion: ToolbarCompletion,
    kind: Int,
) : Runnable {
    override fun run() {
        host.actionMode = host.view.startActionMode(ToolbarActionModeCallback(callback), ActionMode.TYPE_FLOATING)
        if (host.actionMode == null) completion.done.complete(Unit)
    }
}
