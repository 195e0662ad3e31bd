package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a registration request.
 */
@JsonClass(generateAdapter = true)
data class RegistrationParams(
        val auth: AuthParams? = null,
        val username: String? = null,
        val password: String? = null,
        @Json(name = "initial_device_display_name")
        val initialDeviceDisplayName: String? = null,
        @Json(name = "x_show_msisdn")
        val xShowMsisdn: Boolean? = null
)
