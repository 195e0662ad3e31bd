/*
 * The reply to an email validation request; only its required sid is read.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AddEmailResponse(
        @Json(name = "sid") val sid: String
)
