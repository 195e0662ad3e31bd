package org.gallarel.android.sdk.internal.network.ssl

/**
 * A certificate fingerprint: its digest, in hex, and the hash that made it.
 */
data class Fingerprint(
        val hash: String,
        val hashType: HashType
) {
    enum class HashType {
        SHA1,
        SHA256
    }
}
