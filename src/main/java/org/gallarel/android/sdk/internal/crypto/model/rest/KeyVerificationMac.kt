package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of m.key.verification.mac.
 */
@JsonClass(generateAdapter = true)
data class KeyVerificationMac(
        @Json(name = "transaction_id") val transactionId: String? = null,
        val mac: Map<String, String>? = null,
        val keys: String? = null
)
