package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One network that a third-party protocol reaches.
 */
@JsonClass(generateAdapter = true)
data class ThirdPartyProtocolInstance(
        val desc: String? = null,
        val icon: String? = null,
        val fields: Map<String, Any>? = null,
        @Json(name = "network_id") val networkId: String? = null,
        @Json(name = "instance_id") val instanceId: String? = null,
        @Json(name = "bot_user_id") val botUserId: String? = null
)
