package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * An m.key.verification.ready sent in a room.
 */
@JsonClass(generateAdapter = true)
data class MessageVerificationReadyContent(
        @Json(name = "from_device") val fromDevice: String? = null,
        val methods: List<String>? = null,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent?
)
