package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.JsonClass

/**
 * The body of an "m.login.token" login.
 */
@JsonClass(generateAdapter = true)
data class TokenLoginParams(
        val type: String = "m.login.token",
        val token: String
)
