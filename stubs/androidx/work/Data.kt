@file:JvmName("DataKt")

package androidx.work

/** Stand-in for androidx.work.workDataOf: the pairs as a Data. */
fun workDataOf(vararg pairs: Pair<String, Any?>): q4.h_2 {
    val builder = androidx.lifecycle.v0_2(3)
    for ((key, value) in pairs) {
        builder.c(value, key)
    }
    return builder.b()
}
