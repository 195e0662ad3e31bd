package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * The content of an m.room.encrypted event.
 */
@JsonClass(generateAdapter = true)
data class EncryptedEventContent(
        val algorithm: String? = null,
        val ciphertext: String? = null,
        @Json(name = "device_id") val deviceId: String? = null,
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "session_id") val sessionId: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null
)
