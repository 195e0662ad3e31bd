package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields that every gossiping to-device request shares.
 */
@JsonClass(generateAdapter = true)
data class GossipingDefaultContent(
        val action: String?,
        @Json(name = "requesting_device_id") val requestingDeviceId: String?,
        @Json(name = "m.request_id") val requestId: String? = null
)
