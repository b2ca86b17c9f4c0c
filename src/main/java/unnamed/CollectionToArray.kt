/*
 * Copies a collection's elements into an array: toArray always allocates a new one, while
 * toTypedArray fills the caller's array when it is large enough and otherwise allocates one of the
 * same element type. Both size the result from collection.size but keep reading until the iterator
 * ends, growing by half when more elements appear and trimming when fewer do.
 */
package unnamed

import java.util.Arrays

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0

            while (true) {
                result[i] = iterator.next()
                ++i
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // the collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    // (i * 3 + 1) ushr 1 grows the size by half, so 4 becomes 6; ushr reads an
                    // overflowed product as unsigned. Only near the limit does the result fall to
                    // i or below, and then the size is pinned at 2147483645.
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements arrived than size reported, so the array is trimmed; a size
                    // of 5 with 3 elements read gives length 3.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }

    // Every empty result shares one zero-length array, which has no slots to modify.
    return EMPTY_ARRAY
}

@Suppress("UNCHECKED_CAST")
fun toTypedArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }

        return array
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Reuse the caller's array when it fits; otherwise create a new array of its component
            // type through reflection.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0

            while (true) {
                result[i] = iterator.next()
                ++i
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // the collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result !== array) {
                        return Arrays.copyOf(result, i)
                    }

                    // the caller's array was filled in place; mark the end with null
                    array[i] = null
                    return array
                }
            }
        } else {
            // size was nonzero but the iterator was already empty, so the result is handled as an
            // empty collection.
            if (array.size > 0) {
                array[0] = null
            }

            return array
        }
    }
}

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)
