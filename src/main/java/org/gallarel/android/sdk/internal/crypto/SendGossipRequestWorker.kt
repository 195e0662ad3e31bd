package org.gallarel.android.sdk.internal.crypto

import com.squareup.moshi.JsonClass

/**
 * Holds the parameters of the work that sends a gossiping request.
 */
class SendGossipRequestWorker {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val keyShareRequest: OutgoingRoomKeyRequest? = null,
            val secretShareRequest: OutgoingSecretRequest? = null,
            val txnId: String? = null,
            val lastFailureMessage: String? = null
    )
}
