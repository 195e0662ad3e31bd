package org.gallarel.android.sdk.internal.crypto.keysbackup.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The auth_data of a megolm key backup version.
 */
@JsonClass(generateAdapter = true)
data class MegolmBackupAuthData(
        @Json(name = "public_key") val publicKey: String,
        @Json(name = "private_key_salt") val privateKeySalt: String? = null,
        @Json(name = "private_key_iterations") val privateKeyIterations: Int? = null,
        val signatures: Map<String, Map<String, String>>
)
