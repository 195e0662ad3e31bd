package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of m.key.verification.cancel.
 */
@JsonClass(generateAdapter = true)
data class KeyVerificationCancel(
        @Json(name = "transaction_id") val transactionId: String? = null,
        val code: String? = null,
        val reason: String? = null
)
