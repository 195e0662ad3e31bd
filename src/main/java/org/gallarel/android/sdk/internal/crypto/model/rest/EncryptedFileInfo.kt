package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

/**
 * Where an encrypted file lies and how to decrypt it.
 */
@JsonClass(generateAdapter = true)
data class EncryptedFileInfo(
        val url: String? = null,
        val key: EncryptedFileKey? = null,
        val iv: String? = null,
        val hashes: Map<String, String>? = null,
        val v: String? = null
)
