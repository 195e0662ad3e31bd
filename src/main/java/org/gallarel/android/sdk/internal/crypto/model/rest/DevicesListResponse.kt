package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

/**
 * The user's devices.
 */
@JsonClass(generateAdapter = true)
internal data class DevicesListResponse(
        val devices: List<DeviceInfo>? = null
)
