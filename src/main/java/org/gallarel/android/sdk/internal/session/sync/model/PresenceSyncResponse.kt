package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The presence events of a sync response.
 */
internal data class PresenceSyncResponse(
        @Json(name = "events") val events: List<Event>? = null
)
