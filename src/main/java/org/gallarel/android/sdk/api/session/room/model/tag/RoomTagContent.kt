package org.gallarel.android.sdk.api.session.room.model.tag

import com.squareup.moshi.JsonClass

/**
 * The content of an m.tag room account data event: each tag with its info (such as "order").
 */
@JsonClass(generateAdapter = true)
data class RoomTagContent(
        val tags: Map<String, Map<String, Any>> = emptyMap()
)
