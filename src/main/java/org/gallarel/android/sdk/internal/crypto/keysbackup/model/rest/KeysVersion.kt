package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonClass

/**
 * A key backup version.
 */
@JsonClass(generateAdapter = true)
data class KeysVersion(
        val version: String
)
