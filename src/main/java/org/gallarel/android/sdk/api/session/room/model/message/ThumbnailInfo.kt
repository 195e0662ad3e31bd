/*
 * Describes a thumbnail's dimensions, byte size and MIME type, read from JSON keys w, h, size and
 * mimetype.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Width, height and size read as 0 when absent; mimeType has no default.
 */
@JsonClass(generateAdapter = true)
data class ThumbnailInfo(
        @Json(name = "w") val width: Int = 0,
        @Json(name = "h") val height: Int = 0,
        val size: Long = 0,
        @Json(name = "mimetype") val mimeType: String?
)
