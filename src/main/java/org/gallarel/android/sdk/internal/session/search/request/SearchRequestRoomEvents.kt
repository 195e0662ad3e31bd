package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.Json

/**
 * The room events category of a search request (POST /search).
 */
data class SearchRequestRoomEvents(
        @Json(name = "search_term") val searchTerm: String,
        @Json(name = "keys") val keys: List<String>? = null,
        @Json(name = "filter") val filter: SearchRequestFilter? = null,
        @Json(name = "order_by") val orderBy: String? = null,
        @Json(name = "include_state") val includeState: Boolean? = null
)
