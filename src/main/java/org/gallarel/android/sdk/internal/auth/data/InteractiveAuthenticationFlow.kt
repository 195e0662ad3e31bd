package org.gallarel.android.sdk.internal.auth.data

/**
 * One way through user-interactive authentication: the stages to complete, in order.
 */
data class InteractiveAuthenticationFlow(
        val stages: List<String>
)
