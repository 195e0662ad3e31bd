package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonClass

/**
 * A missing list becomes empty. An explicit JSON null for either key is rejected when parsing.
 */
@JsonClass(generateAdapter = true)
data class DeviceListResponse(
        /**
         * The Matrix User IDs of all users who updated their device identity keys.
         */
        val changed: List<String> = emptyList(),
        /**
         * The Matrix User IDs of all users who may have left all the end-to-end
         * encrypted rooms they previously shared with the user.
         */
        val left: List<String> = emptyList()
)
