/*
 * The reply to a token request; only the sid is read, and it must be present.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityRequestTokenResponse(
        @Json(name = "sid") val sid: String
)
