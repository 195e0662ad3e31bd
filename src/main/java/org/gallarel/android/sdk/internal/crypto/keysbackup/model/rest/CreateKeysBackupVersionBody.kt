package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body that creates a key backup version.
 */
@JsonClass(generateAdapter = true)
data class CreateKeysBackupVersionBody(
        val algorithm: String,
        @Json(name = "auth_data") val authData: Map<String, Any>
)
