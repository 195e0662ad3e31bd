package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON Web Key that an encrypted file is encrypted with.
 */
@JsonClass(generateAdapter = true)
data class EncryptedFileKey(
        val alg: String? = null,
        val ext: Boolean? = null,
        @Json(name = "key_ops") val keyOps: List<String>? = null,
        val kty: String? = null,
        val k: String? = null
)
