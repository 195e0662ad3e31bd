/*
 * A membership string and a publicised flag from a group summary, each null when its key is
 * absent.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupSummaryUser(
        @Json(name = "membership") val membership: String? = null,
        @Json(name = "is_publicised") val isPublicised: Boolean? = null
)
