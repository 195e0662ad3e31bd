package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * A message content of a msgtype that no other content class reads.
 */
@JsonClass(generateAdapter = true)
data class MessageDefaultContent(
        @Json(name = "msgtype") val msgType: String,
        val body: String,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") val newContent: Map<String, Any>? = null
)
