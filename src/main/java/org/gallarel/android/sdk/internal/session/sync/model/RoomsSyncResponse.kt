package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json

/**
 * The rooms of a sync response: those the user has joined, by room id.
 */
internal data class RoomsSyncResponse(
        @Json(name = "join") val join: Map<String, RoomSync> = emptyMap()
)
