package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The events around a search result, and the pagination tokens at either end of them.
 */
data class SearchResponseEventContext(
        @Json(name = "events_before") val eventsBefore: List<Event>? = null,
        @Json(name = "events_after") val eventsAfter: List<Event>? = null,
        @Json(name = "start") val start: String? = null,
        @Json(name = "end") val end: String? = null,
        @Json(name = "profile_info") val profileInfo: Map<String, Any>? = null
)
