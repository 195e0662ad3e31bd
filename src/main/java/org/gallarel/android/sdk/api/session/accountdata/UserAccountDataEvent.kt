package org.gallarel.android.sdk.api.session.accountdata

import com.squareup.moshi.Json

/**
 * An account data event of the user: its type and its content.
 */
data class UserAccountDataEvent(
        @Json(name = "type") val type: String,
        @Json(name = "content") val content: Map<String, Any>
)
