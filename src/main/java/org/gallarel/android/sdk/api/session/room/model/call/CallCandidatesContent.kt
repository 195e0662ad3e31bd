package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.candidates event.
 */
@JsonClass(generateAdapter = true)
data class CallCandidatesContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        val candidates: List<CallCandidate> = emptyList(),
        val version: String?
)
