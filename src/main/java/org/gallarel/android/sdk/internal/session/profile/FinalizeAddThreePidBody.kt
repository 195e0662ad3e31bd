/*
 * The body that completes adding a third-party id by client secret and sid; auth is an untyped
 * map, left out when null.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeAddThreePidBody(
        @Json(name = "client_secret") val clientSecret: String,
        @Json(name = "sid") val sid: String,
        @Json(name = "auth") val auth: Map<String, Any?>? = null
)
