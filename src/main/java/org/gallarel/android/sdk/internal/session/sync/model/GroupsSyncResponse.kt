package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json

/**
 * The groups of a sync response that the user has joined, is invited to or has left, by group id.
 */
internal data class GroupsSyncResponse(
        @Json(name = "join") val join: Map<String, Any> = emptyMap(),
        @Json(name = "invite") val invite: Map<String, Any> = emptyMap(),
        @Json(name = "leave") val leave: Map<String, Any> = emptyMap()
)
