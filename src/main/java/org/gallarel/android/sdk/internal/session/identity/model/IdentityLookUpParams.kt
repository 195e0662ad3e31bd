/*
 * The body of an identity lookup: a list of addresses, with the algorithm and pepper to use. All
 * three are required.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityLookUpParams(
        @Json(name = "addresses") val hashedAddresses: List<String>,
        @Json(name = "algorithm") val algorithm: String,
        @Json(name = "pepper") val pepper: String
)
