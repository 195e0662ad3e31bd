/*
 * One choice in MessageOptionsContent's options list; label and value may each be null.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionItem(
        val label: String?,
        val value: String?
)
