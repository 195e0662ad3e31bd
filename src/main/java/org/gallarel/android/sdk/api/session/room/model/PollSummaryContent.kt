package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonClass

/**
 * The votes gathered on a poll, and this user's own choice.
 */
@JsonClass(generateAdapter = true)
data class PollSummaryContent(
        val myVote: Int? = null,
        val votes: List<VoteInfo>? = null
)
