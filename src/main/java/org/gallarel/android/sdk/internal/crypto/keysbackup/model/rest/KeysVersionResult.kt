package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A key backup version as the server describes it.
 */
@JsonClass(generateAdapter = true)
data class KeysVersionResult(
        val algorithm: String,
        @Json(name = "auth_data") val authData: Map<String, Any>,
        val version: String,
        @Json(name = "etag") val hash: String,
        val count: Int
)
