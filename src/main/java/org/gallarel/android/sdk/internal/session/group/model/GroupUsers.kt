/*
 * A page of group members from the chunk key; unlike in GroupRooms, the count estimate is required
 * here.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupUsers(
        @Json(name = "total_user_count_estimate") val totalUserCountEstimate: Int,
        @Json(name = "chunk") val users: List<GroupUser> = emptyList()
)
