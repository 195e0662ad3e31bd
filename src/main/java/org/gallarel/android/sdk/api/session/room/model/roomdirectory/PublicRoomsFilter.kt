package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The filter of a public rooms search.
 */
@JsonClass(generateAdapter = true)
data class PublicRoomsFilter(
        @Json(name = "generic_search_term") val searchTerm: String? = null
)
