/*
 * Holds the "base_url" of one server entry in a discovery document, or null when the key is
 * absent.
 */
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WellKnownBaseConfig(
        @Json(name = "base_url")
        val baseURL: String? = null
)
