/*
 * Content of an m.call.negotiate event, internal to this module. It carries a new session
 * description for the call named by the required call_id.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.negotiate event.
 */
@JsonClass(generateAdapter = true)
internal data class CallNegotiateContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        val lifetime: Int?,
        val description: Description? = null,
        val version: String?
) {
    /**
     * Unlike the answer and offer, neither type nor sdp has a default here, so either may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Description(
            val type: SdpType?,
            val sdp: String?
    )
}
