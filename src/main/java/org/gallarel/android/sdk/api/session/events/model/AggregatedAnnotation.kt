/*
 * The "m.annotation" aggregation of an event's relations. Missing limited and count read as false
 * and 0.
 */
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregatedAnnotation(
        val limited: Boolean? = false,
        val count: Int? = 0,
        val chunk: List<RelationChunkInfo>? = null
)
