package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of a new device event: the device and the rooms it shares.
 */
@JsonClass(generateAdapter = true)
data class NewDeviceContent(
        @Json(name = "device_id") val deviceId: String? = null,
        val rooms: List<String>? = null
)
