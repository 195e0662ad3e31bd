/*
 * Content of an m.call.replaces event, in which only call_id is required. The replacement id,
 * target room, target user, create_call and await_call are optional and become null when absent,
 * so a replaces event may name any mix of them.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.replaces event: a call transfer, replacing this call by another one.
 */
data class CallReplacesContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        @Json(name = "replacement_id") val replacementId: String? = null,
        @Json(name = "target_room") val targetRoomId: String? = null,
        @Json(name = "target_user") val targetUser: TargetUser? = null,
        @Json(name = "create_call") val createCall: String? = null,
        @Json(name = "await_call") val awaitCall: String? = null,
        val version: String? = null
) {
    /**
     * The user the call moves to. id is required, while display_name and avatar_url may be null.
     */
    @JsonClass(generateAdapter = true)
    data class TargetUser(
            val id: String,
            @Json(name = "display_name") val displayName: String?,
            @Json(name = "avatar_url") val avatarUrl: String?
    )
}
