package org.gallarel.android.sdk.api.auth

import com.squareup.moshi.JsonClass

/**
 * The "m.login.password" stage of user-interactive authentication.
 */
@JsonClass(generateAdapter = true)
data class UserPasswordAuth(
        val session: String? = null,
        val type: String? = "m.login.password",
        val user: String? = null,
        val password: String? = null
)
