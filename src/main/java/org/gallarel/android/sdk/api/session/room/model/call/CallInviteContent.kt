/*
 * Content of an m.call.invite event. Every field is nullable, so a partial invite still parses,
 * and users must check callId and offer before relying on them.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.invite event.
 */
@JsonClass(generateAdapter = true)
data class CallInviteContent(
        @Json(name = "call_id") val callId: String?,
        @Json(name = "party_id") val partyId: String? = null,
        val offer: Offer?,
        val version: String?,
        val lifetime: Int?,
        val invitee: String? = null,
        val capabilities: CallCapabilities? = null
) {
    /**
     * The SDP offer. type falls back to OFFER when omitted, and sdp may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Offer(
            val type: SdpType? = SdpType.OFFER,
            val sdp: String?
    )
}
