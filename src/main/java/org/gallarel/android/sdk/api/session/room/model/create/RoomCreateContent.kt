package org.gallarel.android.sdk.api.session.room.model.create

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.room.create state event.
 */
@JsonClass(generateAdapter = true)
data class RoomCreateContent(
        val creator: String? = null,
        @Json(name = "room_version") val roomVersion: String? = null,
        val predecessor: Predecessor? = null,
        val type: String? = null
)
