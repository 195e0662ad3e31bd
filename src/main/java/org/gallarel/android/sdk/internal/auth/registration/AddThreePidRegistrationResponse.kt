package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The server's answer to a request for an email or phone validation token.
 */
@JsonClass(generateAdapter = true)
data class AddThreePidRegistrationResponse(
        val sid: String,
        @Json(name = "submit_url")
        val submitUrl: String? = null,
        val msisdn: String? = null,
        @Json(name = "intl_fmt")
        val formattedMsisdn: String? = null,
        val success: Boolean? = null
)
