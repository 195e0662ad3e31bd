package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json

/**
 * The type of a session description, with the protocol's words.
 */
enum class SdpType {
    @Json(name = "offer") OFFER,
    @Json(name = "answer") ANSWER
}
