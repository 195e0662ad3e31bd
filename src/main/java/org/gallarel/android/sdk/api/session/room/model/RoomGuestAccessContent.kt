package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.room.guest_access state event.
 */
@JsonClass(generateAdapter = true)
data class RoomGuestAccessContent(
        @Json(name = "guest_access") val _guestAccess: String? = null
)
