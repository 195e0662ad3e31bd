/*
 * The body that sets the avatar; avatarUrl is written under avatar_url.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetAvatarUrlBody(
        @Json(name = "avatar_url") val avatarUrl: String
)
