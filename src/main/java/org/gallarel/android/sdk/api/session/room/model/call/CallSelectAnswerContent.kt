package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.select_answer event.
 */
@JsonClass(generateAdapter = true)
data class CallSelectAnswerContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        @Json(name = "selected_party_id") val selectedPartyId: String? = null,
        val version: String?
)
