/*
 * One server entry of the discovery document; its base_url key is read into baseURL, which stays
 * null when the key is absent.
 */
package org.gallarel.android.sdk.internal.legacy.riot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WellKnownBaseConfig(
        @Json(name = "base_url")
        var baseURL: String? = null
)
