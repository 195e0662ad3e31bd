package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

/**
 * The content of an m.sticker event. It holds no msgtype in its JSON.
 */
@JsonClass(generateAdapter = true)
data class MessageStickerContent(
        @Transient val msgType: String = "",
        val body: String,
        val info: ImageInfo? = null,
        val url: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null,
        @Json(name = "m.new_content") val newContent: Map<String, Any?>? = null,
        @Json(name = "file") val encryptedFileInfo: EncryptedFileInfo? = null
)
