package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json

/**
 * A joined room's part of a sync response.
 */
internal data class RoomSync(
        @Json(name = "timeline") val timeline: RoomSyncTimeline? = null,
        @Json(name = "unread_notifications") val unreadNotifications: RoomSyncUnreadNotifications? = null,
        @Json(name = "summary") val summary: RoomSyncSummary? = null
)
