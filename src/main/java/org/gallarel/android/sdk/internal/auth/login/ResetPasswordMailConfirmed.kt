package org.gallarel.android.sdk.internal.auth.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.internal.auth.registration.AuthParams

/**
 * The body that sets the new password once the reset mail is confirmed.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordMailConfirmed(
        val auth: AuthParams? = null,
        @Json(name = "new_password")
        val newPassword: String? = null
)
