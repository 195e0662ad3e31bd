package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of an m.room.encryption state event.
 */
@JsonClass(generateAdapter = true)
data class EncryptionEventContent(
        val algorithm: String,
        @Json(name = "rotation_period_ms") val rotationPeriodMs: Long? = null,
        @Json(name = "rotation_period_msgs") val rotationPeriodMsgs: Long? = null
)
