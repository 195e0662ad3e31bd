/*
 * The body that changes the account password: the user-password auth and the new password, each
 * left out of the written JSON when null.
 */
package org.gallarel.android.sdk.internal.session.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.auth.UserPasswordAuth

@JsonClass(generateAdapter = true)
data class ChangePasswordParams(
        @Json(name = "auth") val auth: UserPasswordAuth? = null,
        @Json(name = "new_password") val newPassword: String? = null
)
