package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.Json

/**
 * The unsigned part of an event, added by the homeserver.
 */
data class UnsignedData(
        /** Milliseconds since the event was sent, by the server's clock. */
        @Json(name = "age") val age: Long? = null,
        /** The event that redacted this one, if any. */
        @Json(name = "redacted_because") val redactedEvent: Event? = null,
        /** The client's transaction id, when the event was sent by this device. */
        @Json(name = "transaction_id") val transactionId: String? = null,
        /** The previous content of a state event. */
        @Json(name = "prev_content") val prevContent: Map<String, Any>? = null,
        @Json(name = "m.relations") val relations: AggregatedRelations? = null
)
