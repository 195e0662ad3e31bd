package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.asserted_identity event: who the other party of a call really is.
 */
data class CallAssertedIdentityContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        val version: String? = null,
        @Json(name = "asserted_identity") val assertedIdentity: AssertedIdentity? = null
) {
    @JsonClass(generateAdapter = true)
    data class AssertedIdentity(
            val id: String? = null,
            @Json(name = "display_name") val displayName: String? = null,
            @Json(name = "avatar_url") val avatarUrl: String? = null
    )
}
