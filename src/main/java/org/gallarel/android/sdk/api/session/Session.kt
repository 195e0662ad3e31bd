package org.gallarel.android.sdk.api.session

/**
 * A logged-in session, as LoginWizard returns it.
 */
interface Session
