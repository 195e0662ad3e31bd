package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The unsigned part of a device's keys.
 */
@JsonClass(generateAdapter = true)
internal data class UnsignedDeviceInfo(
        @Json(name = "device_display_name") val deviceDisplayName: String? = null
)
