package org.gallarel.android.sdk.internal.session.space

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * A room of a space hierarchy (GET /rooms/{roomId}/hierarchy), with the m.space.child state events
 * that it holds.
 */
internal data class SpaceChildSummaryResponse(
        @Json(name = "room_id") val roomId: String,
        @Json(name = "room_type") val roomType: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "topic") val topic: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null,
        @Json(name = "num_joined_members") val numJoinedMembers: Int = 0,
        @Json(name = "world_readable") val worldReadable: Boolean = false,
        @Json(name = "guest_can_join") val guestCanJoin: Boolean = false,
        @Json(name = "children_state") val childrenState: List<Event>? = null
)
