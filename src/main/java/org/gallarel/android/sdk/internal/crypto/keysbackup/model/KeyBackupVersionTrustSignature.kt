package org.gallarel.android.sdk.internal.crypto.keysbackup.model

/**
 * One signature of a key backup version's auth data: the device that made it and whether it
 * verifies.
 */
data class KeyBackupVersionTrustSignature(
        val deviceId: String?,
        val valid: Boolean
)
