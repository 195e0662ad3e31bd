package org.gallarel.android.sdk.internal.crypto

import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.internal.crypto.model.rest.RoomKeyRequestBody

/**
 * A room key request that this device sends to the devices in recipients (user id to device ids).
 */
@JsonClass(generateAdapter = true)
data class OutgoingRoomKeyRequest(
        val requestBody: RoomKeyRequestBody?,
        val recipients: Map<String, List<String>>,
        val requestId: String,
        val state: OutgoingGossipingRequestState
)
