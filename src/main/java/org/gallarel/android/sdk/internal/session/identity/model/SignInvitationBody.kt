/*
 * The body for signing an invitation: the mxid, token and private_key, all required.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInvitationBody(
        @Json(name = "mxid") val mxid: String,
        @Json(name = "token") val token: String,
        @Json(name = "private_key") val private_key: String
)
