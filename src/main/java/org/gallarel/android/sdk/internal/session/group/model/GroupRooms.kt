/*
 * A page of a group's rooms, read from the chunk key; a missing chunk becomes an empty list.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GroupRooms(
        @Json(name = "total_room_count_estimate") val totalRoomCountEstimate: Int? = null,
        @Json(name = "chunk") val rooms: List<GroupRoom> = emptyList()
)
