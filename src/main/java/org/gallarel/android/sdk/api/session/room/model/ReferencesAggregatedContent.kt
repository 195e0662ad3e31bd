package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.crypto.VerificationState

/**
 * What the references to an event sum up to: for a verification request, its state.
 */
@JsonClass(generateAdapter = true)
data class ReferencesAggregatedContent(
        @Json(name = "verif_sum") val verificationState: VerificationState
)
