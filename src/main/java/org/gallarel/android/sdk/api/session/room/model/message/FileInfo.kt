package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

/**
 * The "info" of an m.file message.
 */
data class FileInfo(
        @Json(name = "mimetype") val mimeType: String? = null,
        val size: Long? = null,
        @Json(name = "thumbnail_info") val thumbnailInfo: ThumbnailInfo? = null,
        @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
        @Json(name = "thumbnail_file") val thumbnailFile: EncryptedFileInfo? = null
)
