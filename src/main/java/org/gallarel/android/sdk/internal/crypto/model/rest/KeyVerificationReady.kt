package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of m.key.verification.ready.
 */
@JsonClass(generateAdapter = true)
data class KeyVerificationReady(
        @Json(name = "from_device") val fromDevice: String?,
        val methods: List<String>?,
        @Json(name = "transaction_id") val transactionId: String? = null
)
