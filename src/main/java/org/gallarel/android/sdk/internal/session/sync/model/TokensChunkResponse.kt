package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of items (GET /rooms/{roomId}/messages gives events) between two pagination tokens.
 */
@JsonClass(generateAdapter = true)
data class TokensChunkResponse<T>(
        @Json(name = "start") val start: String? = null,
        @Json(name = "end") val end: String? = null,
        @Json(name = "chunk") val chunk: List<T>? = null
)
