/*
 * Content of an m.call.answer event, naming the answered call by call_id and the answering party
 * by party_id. It carries the SDP answer, the version and optional capabilities.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.call.answer event.
 */
@JsonClass(generateAdapter = true)
data class CallAnswerContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "party_id") val partyId: String? = null,
        val answer: Answer,
        val version: String?,
        val capabilities: CallCapabilities? = null
) {
    /**
     * The SDP answer. type falls back to ANSWER when the JSON omits it, while sdp is required.
     */
    @JsonClass(generateAdapter = true)
    data class Answer(
            val type: SdpType = SdpType.ANSWER,
            val sdp: String
    )
}
