package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json

/**
 * One backed-up room key (a megolm session).
 */
data class KeyBackupData(
        @Json(name = "first_message_index") val firstMessageIndex: Long,
        @Json(name = "forwarded_count") val forwardedCount: Int,
        @Json(name = "is_verified") val isVerified: Boolean,
        @Json(name = "session_data") val sessionData: Map<String, Any>
)
