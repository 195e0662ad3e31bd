/*
 * The top of a search reply; search_categories is required, so a reply without it fails to parse.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SearchResponse(
        @Json(name = "search_categories") val searchCategories: SearchResponseCategories
)
