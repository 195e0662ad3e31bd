package org.gallarel.android.sdk.api.session.room.model


/**
 * The signed part of a third-party invite: the invited user, the invite's token and the
 * signatures over them.
 */
data class Signed(
        val token: String,
        val signatures: Map<String, Map<String, String>>,
        val mxid: String
)
