/*
 * Orders string keys by their mapped Int, highest first, unmapped keys last.
 */
package org.gallarel.android.sdk.internal.session.permalinks

internal class MapValueComparator<T>(private val map: Map<String, Int>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(map[o2 as String], map[o1 as String])
    }
}
