package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The identity keys of a device.
 */
@JsonClass(generateAdapter = true)
data class DeviceKeys(
        @Json(name = "user_id") val userId: String,
        @Json(name = "device_id") val deviceId: String,
        val algorithms: List<String>?,
        val keys: Map<String, String>?,
        val signatures: Map<String, Map<String, String>>?
)
