package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

/**
 * The users whose device keys changed, or who left, between two sync tokens.
 */
@JsonClass(generateAdapter = true)
data class KeyChangesResponse(
        val changed: List<String>? = null,
        val left: List<String>? = null
)
