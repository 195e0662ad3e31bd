package org.gallarel.android.sdk.api.session.room.model

/**
 * One user's vote on a poll: the option chosen, and when.
 */
data class VoteInfo(
        val userId: String,
        val optionIndex: Int,
        val voteTimestamp: Long
)
