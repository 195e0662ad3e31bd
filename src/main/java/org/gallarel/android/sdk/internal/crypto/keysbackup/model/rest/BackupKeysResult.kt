package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The response to storing keys in a backup.
 */
@JsonClass(generateAdapter = true)
data class BackupKeysResult(
        @Json(name = "etag") val hash: String,
        val count: Int
)
