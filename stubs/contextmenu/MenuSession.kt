// Stand-in for foundation's BasicTextContextMenuProvider session: result is what the menu's show awaits.
package contextmenu

import kotlinx.coroutines.CompletableDeferred

class MenuSession(data: ContextMenuData) {
    @JvmField val result = CompletableDeferred<Unit>()
}
