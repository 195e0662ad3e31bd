package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content that cancels a room key or secret request.
 */
@JsonClass(generateAdapter = true)
internal data class ShareRequestCancellation(
        val action: String? = null,
        @Json(name = "requesting_device_id") val requestingDeviceId: String? = null,
        @Json(name = "request_id") val requestId: String? = null
)
