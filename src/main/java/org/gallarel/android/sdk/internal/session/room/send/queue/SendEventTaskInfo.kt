package org.gallarel.android.sdk.internal.session.room.send.queue

import com.squareup.moshi.JsonClass

/**
 * A queued event to send.
 */
@JsonClass(generateAdapter = true)
data class SendEventTaskInfo(
        val type: String = "",
        val localEchoId: String,
        val encrypt: Boolean?,
        val order: Int
)
