/*
 * Describes a video's MIME type, dimensions, size and duration. It nests a ThumbnailInfo for the
 * thumbnail's own details.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

/**
 * Absent numbers read as 0. The thumbnail_url and thumbnail_file fields, the latter an
 * EncryptedFileInfo, both refer to the thumbnail and both default to null.
 */
@JsonClass(generateAdapter = true)
data class VideoInfo(
        @Json(name = "mimetype") val mimeType: String?,
        @Json(name = "w") val width: Int = 0,
        @Json(name = "h") val height: Int = 0,
        val size: Long = 0,
        val duration: Int = 0,
        @Json(name = "thumbnail_info") val thumbnailInfo: ThumbnailInfo? = null,
        @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
        @Json(name = "thumbnail_file") val thumbnailFile: EncryptedFileInfo? = null
)
