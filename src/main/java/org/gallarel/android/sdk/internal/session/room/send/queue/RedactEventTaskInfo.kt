package org.gallarel.android.sdk.internal.session.room.send.queue

import com.squareup.moshi.JsonClass

/**
 * A queued redaction.
 */
@JsonClass(generateAdapter = true)
data class RedactEventTaskInfo(
        val type: String = "",
        val redactionLocalEcho: String?,
        val order: Int
)
