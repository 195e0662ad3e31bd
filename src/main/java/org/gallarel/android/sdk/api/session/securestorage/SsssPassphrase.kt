package org.gallarel.android.sdk.api.session.securestorage

import com.squareup.moshi.JsonClass

/**
 * How a secret storage key is derived from a passphrase.
 */
@JsonClass(generateAdapter = true)
data class SsssPassphrase(
        val algorithm: String?,
        val iterations: Int,
        val salt: String?
)
