package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.Json

/**
 * The server discovery information that a login response may carry in "well_known".
 */
data class DiscoveryInformation(
        @Json(name = "m.homeserver")
        val homeServer: WellKnownBaseConfig,
        @Json(name = "m.identity_server")
        val identityServer: WellKnownBaseConfig? = null
)
