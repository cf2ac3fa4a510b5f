// Stand-in for foundation's BasicTextContextMenuProvider session: result completes when the menu closes.
package contextmenu

import kotlinx.coroutines.CompletableDeferred

class MenuSession(@JvmField val data: ContextMenuData) {
    @JvmField val result = CompletableDeferred<Unit>()

    fun close() {
        result.complete(Unit)
    }
}
