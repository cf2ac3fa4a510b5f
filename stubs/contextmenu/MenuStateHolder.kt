// Stand-in for foundation's basic context-menu provider: state holds the session being shown.
package contextmenu

class MenuStateHolder : MenuProvider {
    @JvmField val state = n0.e1_2(null)
}
