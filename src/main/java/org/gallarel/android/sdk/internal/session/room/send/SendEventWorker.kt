package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonClass

/**
 * Holds the parameters of the sending of one event.
 */
internal class SendEventWorker {

    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val lastFailureMessage: String? = null,
            val eventId: String,
            val isEncrypted: Boolean? = null
    )
}
