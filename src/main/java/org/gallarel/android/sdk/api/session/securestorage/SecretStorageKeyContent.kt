package org.gallarel.android.sdk.api.session.securestorage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The description of a secret storage key, as its account data event holds it.
 */
@JsonClass(generateAdapter = true)
data class SecretStorageKeyContent(
        val algorithm: String? = null,
        val name: String? = null,
        val passphrase: SsssPassphrase? = null,
        @Json(name = "pubkey") val publicKey: String? = null,
        val signatures: Map<String, Map<String, String>>? = null
)
