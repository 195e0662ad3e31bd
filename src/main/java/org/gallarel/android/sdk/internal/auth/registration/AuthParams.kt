package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.Json

/**
 * The "auth" object of a user-interactive authentication stage.
 */
data class AuthParams(
        val type: String? = null,
        val session: String? = null,
        @Json(name = "threepid_creds")
        val threePidCredentials: ThreePidCredentials? = null
)
