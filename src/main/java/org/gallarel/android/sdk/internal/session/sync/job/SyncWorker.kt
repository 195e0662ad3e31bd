/*
 * Wraps a sync's parameters so that a generated adapter can turn them into JSON and back.
 */
package org.gallarel.android.sdk.internal.session.sync.job

import com.squareup.moshi.JsonClass

/**
 * Holds the parameters of a background sync.
 */
internal class SyncWorker {

    /**
     * Only sessionId is required; timeout and delay default to 0, and periodic defaults to false.
     */
    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val timeout: Long = 0,
            val delay: Long = 0,
            val periodic: Boolean = false,
            val lastFailureMessage: String? = null
    )
}
