/*
 * Holds a server's base_url. WebClientConfigDefaultServerConfig nests it under m.homeserver.
 */
package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebClientConfigBaseConfig(
        @Json(name = "base_url")
        val baseURL: String? = null
)
