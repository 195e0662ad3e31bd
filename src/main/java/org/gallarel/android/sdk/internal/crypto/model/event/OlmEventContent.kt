package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an olm-encrypted event: the ciphertext by recipient key.
 */
@JsonClass(generateAdapter = true)
data class OlmEventContent(
        val ciphertext: Map<String, Any>? = null,
        @Json(name = "sender_key") val senderKey: String? = null
)
