package org.gallarel.android.sdk.api.pushrules.rest


/**
 * A set of push rules, by kind, in the order the homeserver applies them.
 */
data class RuleSet(
        val content: List<PushRule>? = null,
        val override: List<PushRule>? = null,
        val room: List<PushRule>? = null,
        val sender: List<PushRule>? = null,
        val underride: List<PushRule>? = null
)
