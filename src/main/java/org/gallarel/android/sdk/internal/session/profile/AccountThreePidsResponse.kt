/*
 * The account's third-party ids, read from threepids; the list is null, not empty, when the key is
 * missing.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccountThreePidsResponse(
        @Json(name = "threepids") val threePids: List<ThirdPartyIdentifier>? = null
)
