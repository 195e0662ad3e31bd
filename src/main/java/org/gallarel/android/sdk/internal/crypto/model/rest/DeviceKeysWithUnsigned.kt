package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The identity keys of a device as a key query returns them, with the unsigned device info.
 */
@JsonClass(generateAdapter = true)
internal data class DeviceKeysWithUnsigned(
        @Json(name = "user_id") val userId: String,
        @Json(name = "device_id") val deviceId: String,
        val algorithms: List<String>?,
        val keys: Map<String, String>?,
        val signatures: Map<String, Map<String, String>>?,
        val unsigned: UnsignedDeviceInfo? = null
)
