/*
 * Builds hierarchical log tags: a tag with a parent gets the value parent/name, so nested tags
 * chain their names with slashes.
 */
package org.gallarel.android.sdk.api.logger

open class LoggerTag(_value: String, parentTag: LoggerTag? = null) {

    val value: String = if (parentTag != null) {
        "${parentTag.value}/$_value"
    } else {
        _value
    }

    object VOIP : LoggerTag("VOIP")
}
