/*
 * One entry of an annotation aggregation: its relation type, its key and the count for that key.
 */
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationChunkInfo(
        val type: String,
        val key: String,
        val count: Int
)
