package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

/**
 * The body of a send-to-device request: user id to device id to message content.
 */
@JsonClass(generateAdapter = true)
internal data class SendToDeviceBody(
        val messages: Map<String, Map<String, Any>>?
)
