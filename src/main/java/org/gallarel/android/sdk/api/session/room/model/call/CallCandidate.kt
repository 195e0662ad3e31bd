package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonClass

/**
 * One ICE candidate.
 */
@JsonClass(generateAdapter = true)
data class CallCandidate(
        val sdpMid: String? = null,
        val sdpMLineIndex: Int = 0,
        val candidate: String? = null
)
