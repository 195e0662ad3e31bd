/*
 * Holds the "m.call.transferee" capability flag of a call party, which is null when the key is
 * absent.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallCapabilities(
        @Json(name = "m.call.transferee") val transferee: Boolean? = null
)
