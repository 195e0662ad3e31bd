/*
 * The m.in_reply_to object that RelationDefaultContent and ReactionInfo nest.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * eventId is null when event_id is absent.
 */
@JsonClass(generateAdapter = true)
data class ReplyToContent(
        @Json(name = "event_id") val eventId: String? = null
)
