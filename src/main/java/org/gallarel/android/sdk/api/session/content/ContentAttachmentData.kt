package org.gallarel.android.sdk.api.session.content

import android.net.Uri
import com.squareup.moshi.JsonClass

/**
 * A file that is to be sent as an attachment: where to read it, and what is known of it.
 */
@JsonClass(generateAdapter = true)
data class ContentAttachmentData(
        val size: Long = 0,
        val duration: Long? = null,
        val date: Long = 0,
        val height: Long? = null,
        val width: Long? = null,
        val exifOrientation: Int = 0,
        val name: String? = null,
        val queryUri: Uri,
        val mimeType: String?,
        val type: Type,
        val waveform: List<Int>? = null
) {
    enum class Type {
        FILE,
        IMAGE,
        AUDIO,
        VIDEO,
        VOICE_MESSAGE
    }
}
