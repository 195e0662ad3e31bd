package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.secret.request event.
 */
@JsonClass(generateAdapter = true)
internal data class SecretShareRequest(
        val action: String? = null,
        @Json(name = "requesting_device_id") val requestingDeviceId: String? = null,
        @Json(name = "request_id") val requestId: String? = null,
        @Json(name = "name") val secretName: String? = null
)
