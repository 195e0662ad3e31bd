package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.room.canonical_alias state event.
 */
@JsonClass(generateAdapter = true)
data class RoomCanonicalAliasContent(
        @Json(name = "alias") val canonicalAlias: String? = null,
        @Json(name = "alt_aliases") val alternativeAliases: List<String>? = null
)
