/*
 * Declares suspending operations to log in by password or login token, to fetch profile info and
 * to reset a password.
 */
package org.gallarel.android.sdk.api.auth.login

import org.gallarel.android.sdk.api.session.Session

interface LoginWizard {
    suspend fun getProfileInfo(matrixId: String): LoginProfileInfo

    suspend fun resetPassword(email: String, newPassword: String)

    suspend fun resetPasswordMailConfirmed()

    suspend fun login(login: String,
                      password: String,
                      deviceName: String): Session

    suspend fun loginWithToken(loginToken: String): Session
}
