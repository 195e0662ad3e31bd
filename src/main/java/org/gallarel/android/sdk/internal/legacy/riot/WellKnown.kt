package org.gallarel.android.sdk.internal.legacy.riot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The older reading of the client discovery document, with the conference server that the client
 * prefers.
 */
@JsonClass(generateAdapter = true)
data class WellKnown(
        @Json(name = "m.homeserver")
        var homeServer: WellKnownBaseConfig? = null,
        @Json(name = "m.identity_server")
        var identityServer: WellKnownBaseConfig? = null,
        @Json(name = "m.integrations")
        var integrations: Map<String, Any?>? = null,
        @Json(name = "im.vector.riot.jitsi")
        var jitsiServer: WellKnownPreferredConfig? = null
)
