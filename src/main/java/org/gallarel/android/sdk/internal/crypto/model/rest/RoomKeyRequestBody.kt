package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json

/**
 * The room key that a room key request asks for.
 */
data class RoomKeyRequestBody(
        val algorithm: String? = null,
        @Json(name = "room_id") val roomId: String? = null,
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "session_id") val sessionId: String? = null
)
