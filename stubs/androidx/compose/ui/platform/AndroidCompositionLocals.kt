// Stand-in for androidx.compose.ui.platform's LocalContext (the root provides it).
package androidx.compose.ui.platform

@JvmField
val LocalContext: runtime.ValueProvider<android.content.Context> = runtime.ValueProvider("LocalContext")
