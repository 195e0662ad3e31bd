package org.gallarel.android.sdk.api.auth.login

/**
 * What LoginWizard.getProfileInfo returns.
 */
class LoginProfileInfo
