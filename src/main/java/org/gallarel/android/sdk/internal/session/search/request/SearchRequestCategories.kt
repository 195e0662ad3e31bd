/*
 * The categories of a search request; room_events is the only one, and it is omitted when null.
 */
package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequestCategories(
        @Json(name = "room_events") val roomEvents: SearchRequestRoomEvents? = null
)
