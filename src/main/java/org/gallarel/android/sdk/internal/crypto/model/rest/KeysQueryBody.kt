package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a device key query: user id to the device ids wanted (empty for all).
 */
@JsonClass(generateAdapter = true)
data class KeysQueryBody(
        val timeout: Int? = null,
        @Json(name = "device_keys") val deviceKeys: Map<String, List<String>>,
        val token: String? = null
)
