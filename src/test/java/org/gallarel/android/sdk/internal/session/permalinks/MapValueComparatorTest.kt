/*
 * Sorts keys by their counts, highest first: b (3), c (2), then a (1); d is absent from counts and
 * goes last.
 */
package org.gallarel.android.sdk.internal.session.permalinks

import org.junit.Assert.assertEquals
import org.junit.Test

class MapValueComparatorTest {

    private val counts = mapOf("a" to 1, "b" to 3, "c" to 2)
    private val keys = listOf("d", "a", "b", "c")

    @Test
    fun keysSortByTheirMapValueHighestFirstAndAKeyTheMapLacksComesLast() {
        assertEquals(listOf("b", "c", "a", "d"), keys.sortedWith(MapValueComparator(counts)))
    }
}
