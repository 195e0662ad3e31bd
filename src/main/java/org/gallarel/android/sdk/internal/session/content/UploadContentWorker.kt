/*
 * Wraps the parameters of an attachment upload so that a generated adapter can turn them into JSON
 * and back.
 */
package org.gallarel.android.sdk.internal.session.content

import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoIdentifiers

/**
 * Holds the parameters of the upload of an attachment.
 */
internal class UploadContentWorker {

    /**
     * sessionId, localEchoIds, attachment and the two flags have no default, so JSON that lacks
     * any of them fails to parse; lastFailureMessage falls back to null.
     */
    @JsonClass(generateAdapter = true)
    internal data class Params(
            val sessionId: String,
            val localEchoIds: List<LocalEchoIdentifiers>,
            val attachment: ContentAttachmentData,
            val isEncrypted: Boolean,
            val compressBeforeSending: Boolean,
            val lastFailureMessage: String? = null
    )
}
