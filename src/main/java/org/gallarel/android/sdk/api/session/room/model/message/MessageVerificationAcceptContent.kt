package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * An m.key.verification.accept sent in a room.
 */
@JsonClass(generateAdapter = true)
data class MessageVerificationAcceptContent(
        val hash: String?,
        @Json(name = "key_agreement_protocol") val keyAgreementProtocol: String?,
        @Json(name = "message_authentication_code") val messageAuthenticationCode: String?,
        @Json(name = "short_authentication_string") val shortAuthenticationStrings: List<String>?,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent?,
        val commitment: String? = null
)
