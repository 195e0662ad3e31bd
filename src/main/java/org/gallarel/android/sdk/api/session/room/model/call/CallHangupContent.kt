package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.hangup event.
 */
@JsonClass(generateAdapter = true)
data class CallHangupContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        val version: String?,
        val reason: EndCallReason? = null
)
