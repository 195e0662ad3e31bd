package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of m.key.verification.key.
 */
@JsonClass(generateAdapter = true)
data class KeyVerificationKey(
        @Json(name = "transaction_id") val transactionId: String? = null,
        val key: String? = null
)
