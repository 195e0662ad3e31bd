/*
 * Checks that a tag nested under CALL, which sits under LoggerTag.VOIP, joins their values with
 * slashes.
 */
package org.gallarel.android.sdk.api.logger

import org.junit.Assert.assertEquals
import org.junit.Test

class LoggerTagTest {

    @Test
    fun nestedTagPrefixesItsParentsValue() {
        val call = LoggerTag("CALL", LoggerTag.VOIP)
        assertEquals("VOIP/CALL/X", LoggerTag("X", call).value)
    }
}
