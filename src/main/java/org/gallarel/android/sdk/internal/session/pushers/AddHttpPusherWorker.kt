package org.gallarel.android.sdk.internal.session.pushers

import com.squareup.moshi.JsonClass

/**
 * Holds the parameters of the registration of an HTTP pusher.
 */
class AddHttpPusherWorker {

    @JsonClass(generateAdapter = true)
    data class Params(
            val sessionId: String,
            val pusher: JsonPusher,
            val lastFailureMessage: String? = null
    )
}
