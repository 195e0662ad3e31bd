/*
 * Reads the "ignored_users" map through a generated Moshi adapter; it has no default, so a missing
 * key fails the read.
 */
package org.gallarel.android.sdk.internal.session.sync.model.accountdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IgnoredUsersContent(
        @Json(name = "ignored_users") val ignoredUsers: Map<String, Any>
)
