/*
 * An identity server account reply; a missing or null user_id fails the parse.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityAccountResponse(
        @Json(name = "user_id") val userId: String
)
