package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonClass

/**
 * Holds the parameters of the sending of several events.
 */
class MultipleEventSendingDispatcherWorker {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val localEchoIds: List<LocalEchoIdentifiers>,
            val isEncrypted: Boolean,
            val lastFailureMessage: String? = null
    )
}
