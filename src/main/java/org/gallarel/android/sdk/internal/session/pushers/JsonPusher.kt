package org.gallarel.android.sdk.internal.session.pushers

import com.squareup.moshi.Json

/**
 * A pusher as the client-server API sets it (POST /pushers/set). The data object is kept whole:
 * besides url and format, a push gateway may want other keys in it.
 */
data class JsonPusher(
        @Json(name = "pushkey") val pushKey: String,
        @Json(name = "kind") val kind: String?,
        @Json(name = "app_id") val appId: String,
        @Json(name = "app_display_name") val appDisplayName: String,
        @Json(name = "device_display_name") val deviceDisplayName: String,
        @Json(name = "profile_tag") val profileTag: String? = null,
        @Json(name = "lang") val lang: String,
        @Json(name = "data") val data: Map<String, Any>,
        @Json(name = "append") val append: Boolean = false
)
