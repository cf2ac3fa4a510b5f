/*
 * Copies a collection into an array, trusting the iterator over the reported size, so a collection
 * that grows or shrinks during the copy still yields exactly its iterated elements. Full arrays
 * grow by about half and are trimmed at the end, and empty input returns a shared empty array or
 * the caller's array.
 */
package collections

/**
 * Shared by every empty result, so an empty collection allocates nothing.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i] = it.next()
        if (++i >= result.size) {
            if (!it.hasNext()) return result
            // Grows by about half: at i = 4 this gives 13 ushr 1 = 6. When i * 3 + 1 overflows far
            // enough that the result is not larger than i, the size is capped at Int.MAX_VALUE -
            // 2.
            val newSize = (i * 3 + 1) ushr 1
            val grown = if (newSize > i) newSize
            else {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            result = result.copyOf(grown)
        } else if (!it.hasNext()) {
            // The iterator gave fewer elements than size, so the result is trimmed to the i
            // elements actually filled.
            return result.copyOf(i)
        }
    }
}

fun <T> toArray(collection: Collection<*>, array: Array<T>): Array<T> {
    val size = collection.size
    if (size == 0) {
        // A null at index 0 marks that the result holds no elements.
        if (array.isNotEmpty()) {
            array[0] = null as T
        }
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null as T
        }
        return array
    }
    // The caller's array is reused when it fits; otherwise a new array with the same component
    // type is made by reflection, so the returned array has the caller's element type.
    var result = if (size <= array.size) array
    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    var i = 0
    while (true) {
        result[i] = it.next() as T
        if (++i >= result.size) {
            if (!it.hasNext()) return result
            val newSize = (i * 3 + 1) ushr 1
            val grown = if (newSize > i) newSize
            else {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            }
            result = result.copyOf(grown) as Array<T>
        } else if (!it.hasNext()) {
            // When the caller's array has room to spare, a null after the last element marks the
            // end. A grown copy is trimmed to length i instead.
            if (result === array) {
                array[i] = null as T
                return array
            }
            return result.copyOf(i) as Array<T>
        }
    }
}
