package org.gallarel.android.sdk.api.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "m.login.token" stage of user-interactive authentication.
 */
@JsonClass(generateAdapter = true)
data class TokenBasedAuth(
        val session: String? = null,
        val token: String? = null,
        @Json(name = "txn_id")
        val transactionId: String? = null,
        val type: String? = "m.login.token"
)
