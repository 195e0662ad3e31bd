package org.gallarel.android.sdk.internal.crypto.keysbackup.model

import com.squareup.moshi.JsonClass

/**
 * Whether a key backup version can be trusted, and the signatures of its auth data.
 */
@JsonClass(generateAdapter = true)
data class KeyBackupVersionTrust(
        val usable: Boolean = false,
        val signatures: MutableList<KeyBackupVersionTrustSignature> = ArrayList()
)
