// Stand-in for androidx.activity.compose.setContent: composes the content under the activity's root.
package androidx.activity.compose

import androidx.activity.ComponentActivity

/** Composes [content] through the activity's [ComposeRoot], made on the first call and kept for later ones. */
fun ComponentActivity.setContent(content: () -> Unit) {
    val root = ComposeRoot.of(this) ?: ComposeRoot(this, content).also { ComposeRoot.attach(this, it) }
    root.setContent(content)
    // Composes here and now, where the library's ComposeView composes once attached.
    root.compose()
}
