package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Why one signature of a signature upload was refused.
 */
@JsonClass(generateAdapter = true)
internal data class UploadResponseFailure(
        val status: Int,
        @Json(name = "errcode") val errCode: String,
        val message: String
)
