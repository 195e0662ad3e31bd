/*
 * A response body holding only a success flag, which may be null.
 */
package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessResult(
        val success: Boolean?
)
