package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.room.join_rules state event.
 */
@JsonClass(generateAdapter = true)
data class RoomJoinRulesContent(
        @Json(name = "join_rule") val _joinRules: String? = null,
        @Json(name = "allow") val allowList: List<RoomJoinRulesAllowEntry>? = null
)
