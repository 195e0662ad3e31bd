/*
 * The "m.reference" aggregation, whose chunk entries stay raw JSON maps. Missing limited and count
 * read as false and 0.
 */
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultUnsignedRelationInfo(
        val limited: Boolean? = false,
        val count: Int? = 0,
        val chunk: List<Map<String, Any>>? = null
)
