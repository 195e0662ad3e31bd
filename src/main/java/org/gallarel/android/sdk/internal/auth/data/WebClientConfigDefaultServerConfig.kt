/*
 * Reads the m.homeserver entry of a web client config into WebClientConfigBaseConfig.
 */
package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * homeServer is null when m.homeserver is absent.
 */
@JsonClass(generateAdapter = true)
data class WebClientConfigDefaultServerConfig(
        @Json(name = "m.homeserver")
        val homeServer: WebClientConfigBaseConfig? = null
)
