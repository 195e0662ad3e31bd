package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * A message that offers options to choose from.
 */
@JsonClass(generateAdapter = true)
data class MessageOptionsContent(
        @Json(name = "msgtype") val msgType: String = "",
        @Json(name = "type") val optionType: String? = null,
        val body: String,
        val label: String?,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null,
        val options: List<OptionItem>? = null,
        @Json(name = "m.new_content") val newContent: Map<String, Any?>? = null
)
