// Stand-in for foundation's floating text toolbar (R8 placed it here): host, callbacks and their completion.
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlinx.coroutines.CompletableDeferred

/** The view hosting the toolbar and the action mode it shows. */
class TextToolbarHost(@JvmField val view: View, @JvmField val closeListener: CloseListener) : contextmenu.MenuProvider {
    @JvmField var transform: ((ToolbarCallback) -> ToolbarCallback?)? = null
    @JvmField var showTask: Runnable? = null
    @JvmField var hideTask: Runnable? = null
    @JvmField var actionMode: ActionMode? = null
}

/** Hears that the toolbar closed. */
fun interface CloseListener {
    fun onClosed()
}

/** Completes when the toolbar closes. */
class ToolbarCompletion {
    @JvmField val done = CompletableDeferred<Unit>()
}

/** A toolbar item's action (kind 0 copy, 1 select all): it closes the toolbar; the menu data holds no text to act on. */
class ToolbarMenuAction(
    @JvmField val host: TextToolbarHost,
    data: contextmenu.ContextMenuData,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        host.actionMode?.finish()
    }
}

/** The toolbar's items and what closing it completes. */
class ToolbarCallback(
    @JvmField val completion: ToolbarCompletion,
    @JvmField val onCopy: ToolbarMenuAction,
    @JvmField val onSelectAll: ToolbarMenuAction,
    view: View,
) : c0.f_2 {
    override fun onCreate(mode: ActionMode, menu: Menu): Boolean {
        menu.add(0, 0, 0, android.R.string.copy)
        menu.add(0, 1, 1, android.R.string.selectAll)
        return true
    }

    override fun onPrepare(mode: ActionMode, menu: Menu): Boolean = false

    override fun onItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == 0) onCopy() else onSelectAll()
        return true
    }

    override fun onDestroy(mode: ActionMode) {
        completion.done.complete(Unit)
    }
}

/** The ActionMode callback that hands the floating toolbar to a ToolbarCallback. */
class ToolbarActionModeCallback(callback: ToolbarCallback) : c0.v_2(callback)
