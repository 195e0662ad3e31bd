package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The credentials of a validated email address or phone number.
 */
@JsonClass(generateAdapter = true)
data class ThreePidCredentials(
        @Json(name = "client_secret")
        val clientSecret: String? = null,
        @Json(name = "id_server")
        val idServer: String? = null,
        val sid: String? = null
)
