package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The annotation that a reaction makes: the event reacted to, and the reaction's key.
 */
@JsonClass(generateAdapter = true)
data class ReactionInfo(
        @Json(name = "rel_type") val type: String?,
        @Json(name = "event_id") val eventId: String,
        val key: String,
        @Json(name = "m.in_reply_to") val inReplyTo: ReplyToContent? = null,
        val option: Int? = null
)
