package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of m.key.verification.done.
 */
@JsonClass(generateAdapter = true)
data class KeyVerificationDone(
        @Json(name = "transaction_id") val transactionId: String? = null
)
