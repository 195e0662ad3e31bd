package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The claimed one-time keys: user id to device id to key id to key.
 */
@JsonClass(generateAdapter = true)
data class KeysClaimResponse(
        @Json(name = "one_time_keys") val oneTimeKeys: Map<String, Map<String, Map<String, Map<String, Any>>>>? = null
)
