package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

/**
 * The response to a signature upload: failures by user id, then by key id.
 */
@JsonClass(generateAdapter = true)
internal data class SignatureUploadResponse(
        val failures: Map<String, Map<String, UploadResponseFailure>>? = null
)
