package org.gallarel.android.sdk.api.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.internal.auth.data.InteractiveAuthenticationFlow

/**
 * The server's answer to a request that needs user-interactive authentication.
 */
@JsonClass(generateAdapter = true)
data class RegistrationFlowResponse(
        val flows: List<InteractiveAuthenticationFlow>? = null,
        @Json(name = "completed")
        val completedStages: List<String>? = null,
        val session: String? = null,
        val params: Map<String, Any>? = null
)
