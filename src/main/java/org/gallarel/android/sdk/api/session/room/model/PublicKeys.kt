package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A public key of a third-party invite, and where to check that it is still valid.
 */
@JsonClass(generateAdapter = true)
data class PublicKeys(
        @Json(name = "key_validity_url") val keyValidityUrl: String? = null,
        @Json(name = "public_key") val publicKey: String
)
