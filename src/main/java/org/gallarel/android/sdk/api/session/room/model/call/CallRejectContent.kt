package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.reject event.
 */
@JsonClass(generateAdapter = true)
internal data class CallRejectContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        val version: String?,
        val reason: EndCallReason? = null
)
