/*
 * Holds a room's sync summary through a generated Moshi adapter: heroes default to an empty list,
 * and the member counts to null.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RoomSyncSummary(
        @Json(name = "m.heroes") val heroes: List<String> = emptyList(),
        @Json(name = "m.joined_member_count") val joinedMembersCount: Int? = null,
        @Json(name = "m.invited_member_count") val invitedMembersCount: Int? = null
)
