package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.JsonClass

/**
 * An email address or phone number being validated during registration, with what the
 * validation needs to resume.
 */
@JsonClass(generateAdapter = true)
data class ThreePidData(
        val email: String,
        val msisdn: String,
        val country: String,
        val addThreePidRegistrationResponse: AddThreePidRegistrationResponse,
        val registrationParams: RegistrationParams
)
