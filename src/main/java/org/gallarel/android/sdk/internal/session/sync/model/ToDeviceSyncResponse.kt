/*
 * Carries a sync response's to-device events; the list defaults to null when the key is missing.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.events.model.Event

@JsonClass(generateAdapter = true)
data class ToDeviceSyncResponse(
        val events: List<Event>? = null
)
