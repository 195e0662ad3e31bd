package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a one-time key claim: user id to device id to key algorithm.
 */
@JsonClass(generateAdapter = true)
data class KeysClaimBody(
        val timeout: Int? = null,
        @Json(name = "one_time_keys") val oneTimeKeys: Map<String, Map<String, String>>
)
