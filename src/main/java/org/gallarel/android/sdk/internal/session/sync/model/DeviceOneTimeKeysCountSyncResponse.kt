package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json

/**
 * How many one-time keys of this device the server still holds, by algorithm.
 */
internal data class DeviceOneTimeKeysCountSyncResponse(
        @Json(name = "signed_curve25519") val signedCurve25519: Int? = null
)
