/*
 * One condition of a push rule, read from JSON, in which only "kind" is required. The "is" key
 * maps to iz because is is a Kotlin keyword.
 */
package org.gallarel.android.sdk.api.pushrules.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushCondition(
        val kind: String,
        val key: String? = null,
        val pattern: String? = null,
        @Json(name = "is") val iz: String? = null
)
