package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body that updates a key backup version.
 */
@JsonClass(generateAdapter = true)
data class UpdateKeysBackupVersionBody(
        val algorithm: String,
        @Json(name = "auth_data") val authData: Map<String, Any>,
        val version: String? = null
)
