package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonClass

/**
 * The content of an m.room.aliases state event.
 */
@JsonClass(generateAdapter = true)
data class RoomAliasesContent(
        val aliases: List<String> = emptyList()
)
