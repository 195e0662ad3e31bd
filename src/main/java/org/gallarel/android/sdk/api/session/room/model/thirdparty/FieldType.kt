package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.JsonClass

/**
 * How a field of a third-party protocol is checked and shown.
 */
@JsonClass(generateAdapter = true)
data class FieldType(
        val regexp: String? = null,
        val placeholder: String? = null
)
