package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An olm-encrypted to-device message.
 */
@JsonClass(generateAdapter = true)
data class EncryptedMessage(
        val algorithm: String? = null,
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "ciphertext") val cipherText: Map<String, Any?>? = null
)
