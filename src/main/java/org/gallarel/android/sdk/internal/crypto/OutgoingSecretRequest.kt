package org.gallarel.android.sdk.internal.crypto

import com.squareup.moshi.JsonClass

/**
 * A secret request that this device sends to the devices in recipients (user id to device ids).
 */
@JsonClass(generateAdapter = true)
data class OutgoingSecretRequest(
        val secretName: String?,
        val recipients: Map<String, List<String>>,
        val requestId: String,
        val state: OutgoingGossipingRequestState
)
