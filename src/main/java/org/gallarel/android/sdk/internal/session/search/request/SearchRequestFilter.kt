/*
 * Limits on a room event search: a result count and room ids, each omitted when null.
 */
package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequestFilter(
        @Json(name = "limit") val limit: Int? = null,
        @Json(name = "rooms") val rooms: List<String>? = null
)
