/*
 * The body that deactivates the account; erase is required and always written, while a null auth
 * map is left out.
 */
package org.gallarel.android.sdk.internal.session.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivateAccountParams(
        @Json(name = "erase") val erase: Boolean,
        @Json(name = "auth") val auth: Map<String, Any?>? = null
)
