/*
 * The rooms section of a group summary: room ids, empty when absent, and an optional count
 * estimate.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupSummaryRoomsSection(
        @Json(name = "total_room_count_estimate") val totalRoomCountEstimate: Int? = null,
        @Json(name = "rooms") val rooms: List<String> = emptyList()
)
