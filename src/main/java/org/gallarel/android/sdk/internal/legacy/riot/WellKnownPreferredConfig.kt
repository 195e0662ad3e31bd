/*
 * The conference server entry; preferredDomain has no @Json name, so its JSON key is
 * preferredDomain itself.
 */
package org.gallarel.android.sdk.internal.legacy.riot

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WellKnownPreferredConfig(
        var preferredDomain: String? = null
)
