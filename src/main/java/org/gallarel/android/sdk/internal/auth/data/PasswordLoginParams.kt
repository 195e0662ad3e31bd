package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of an "m.login.password" login.
 */
@JsonClass(generateAdapter = true)
data class PasswordLoginParams(
        val identifier: Map<String, String>,
        val password: String,
        val type: String,
        @Json(name = "initial_device_display_name")
        val deviceDisplayName: String?,
        @Json(name = "device_id")
        val deviceId: String?
)
