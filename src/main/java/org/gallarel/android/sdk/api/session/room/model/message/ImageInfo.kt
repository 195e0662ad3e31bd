package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

/**
 * The "info" of an image: an m.image message or a sticker.
 */
data class ImageInfo(
        @Json(name = "mimetype") val mimeType: String? = null,
        @Json(name = "w") val width: Int? = null,
        @Json(name = "h") val height: Int? = null,
        val size: Long? = null,
        @Json(name = "thumbnail_info") val thumbnailInfo: ThumbnailInfo? = null,
        @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
        @Json(name = "thumbnail_file") val thumbnailFile: EncryptedFileInfo? = null
)
