package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * The answer to a message of options.
 */
@JsonClass(generateAdapter = true)
data class MessagePollResponseContent(
        @Json(name = "msgtype") val msgType: String = "",
        val body: String,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") val newContent: Map<String, Any?>? = null
)
