package org.gallarel.android.sdk.api.session.securestorage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A secret as secret storage keeps it, encrypted with one key.
 */
@JsonClass(generateAdapter = true)
data class EncryptedSecretContent(
        val ciphertext: String? = null,
        val mac: String? = null,
        val ephemeral: String? = null,
        @Json(name = "iv") val initializationVector: String? = null
)
