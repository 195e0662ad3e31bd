package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a request for the public rooms of the directory.
 */
@JsonClass(generateAdapter = true)
data class PublicRoomsParams(
        val limit: Int? = null,
        val since: String? = null,
        val filter: PublicRoomsFilter? = null,
        @Json(name = "include_all_networks") val includeAllNetworks: Boolean = false,
        @Json(name = "third_party_instance_id") val thirdPartyInstanceId: String? = null
)
