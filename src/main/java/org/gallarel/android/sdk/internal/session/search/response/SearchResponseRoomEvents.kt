/*
 * Room event search results, with the total count, the highlight words and a next_batch string;
 * every field may be missing.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponseRoomEvents(
        @Json(name = "results") val results: List<SearchResponseItem>? = null,
        @Json(name = "count") val count: Int? = null,
        @Json(name = "highlights") val highlights: List<String>? = null,
        @Json(name = "next_batch") val nextBatch: String? = null
)
