package org.gallarel.android.sdk.api.pushrules.rest

import com.squareup.moshi.JsonClass

/**
 * The push rules of the account, as the homeserver gives them.
 */
@JsonClass(generateAdapter = true)
data class GetPushRulesResponse(
        val global: RuleSet,
        val device: RuleSet? = null
)
