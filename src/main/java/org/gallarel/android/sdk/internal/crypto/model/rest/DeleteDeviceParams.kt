package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

/**
 * The body that deletes a device, with its user-interactive auth.
 */
@JsonClass(generateAdapter = true)
data class DeleteDeviceParams(
        val auth: Map<String, Any?>? = null
)
