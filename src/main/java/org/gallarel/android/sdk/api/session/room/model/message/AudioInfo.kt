/*
 * The "info" of an audio message: MIME type under "mimetype", size and duration, each null when
 * absent.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioInfo(
        @Json(name = "mimetype") val mimeType: String? = null,
        val size: Long? = null,
        val duration: Int? = null
)
