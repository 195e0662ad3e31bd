package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * A user's membership of a room, as "membership" of an m.room.member event gives it.
 */
enum class Membership {
    @Json(name = "invite") INVITE,
    @Json(name = "join") JOIN,
    @Json(name = "knock") KNOCK,
    @Json(name = "leave") LEAVE,
    @Json(name = "ban") BAN
}
