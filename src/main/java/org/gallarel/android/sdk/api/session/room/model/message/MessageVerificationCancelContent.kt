package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * An m.key.verification.cancel sent in a room.
 */
@JsonClass(generateAdapter = true)
data class MessageVerificationCancelContent(
        val code: String? = null,
        val reason: String? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent?
)
