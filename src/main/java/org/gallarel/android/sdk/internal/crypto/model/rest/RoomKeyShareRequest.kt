package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.room_key_request event.
 */
@JsonClass(generateAdapter = true)
internal data class RoomKeyShareRequest(
        val action: String? = null,
        @Json(name = "requesting_device_id") val requestingDeviceId: String? = null,
        @Json(name = "request_id") val requestId: String? = null,
        val body: RoomKeyRequestBody? = null
)
