/*
 * The body that asks to validate an email: the client secret, the address and the send attempt
 * number, all required.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddEmailBody(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "email") val email: String,
        @Json(name = "send_attempt") val sendAttempt: Int
)
