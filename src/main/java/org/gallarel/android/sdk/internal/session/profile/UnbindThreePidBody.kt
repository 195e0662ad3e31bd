/*
 * The body that unbinds a third-party id. id_server may be null and is then left out of the JSON,
 * while medium and address are required.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnbindThreePidBody(
        @Json(name = "id_server") val identityServerUrlWithoutProtocol: String?,
        @Json(name = "medium") val medium: String,
        @Json(name = "address") val address: String
)
