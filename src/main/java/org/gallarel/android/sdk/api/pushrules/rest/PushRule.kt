/*
 * One push rule from the homeserver's JSON. The actions, enabled and "rule_id" keys must be
 * present, while default, conditions and pattern become null when absent.
 */
package org.gallarel.android.sdk.api.pushrules.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushRule(
        val actions: List<Any>,
        val default: Boolean? = null,
        val enabled: Boolean,
        @Json(name = "rule_id") val ruleId: String,
        val conditions: List<PushCondition>? = null,
        val pattern: String? = null
)
