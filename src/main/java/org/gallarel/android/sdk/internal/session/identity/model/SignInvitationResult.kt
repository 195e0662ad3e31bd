/*
 * A signed invitation: mxid, sender and token as strings, with the signatures kept as an untyped
 * map. All four are required.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInvitationResult(
        @Json(name = "mxid") val mxid: String,
        @Json(name = "sender") val sender: String,
        @Json(name = "signatures") val signatures: Map<String, Any?>,
        @Json(name = "token") val token: String
)
