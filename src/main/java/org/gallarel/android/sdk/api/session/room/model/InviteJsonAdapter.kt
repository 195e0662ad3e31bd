/*
 * Converts an Invite to and from a JSON object with the keys display_name and signed. fromJson
 * reads keys in any order and passes each value to the matching delegate adapter, a String adapter
 * or a Signed adapter; it skips keys it does not know and requires both fields. toJson always
 * writes both keys, in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteJsonAdapter(moshi: Moshi) : JsonAdapter<org.gallarel.android.sdk.api.session.room.model.Invite>() {

    /**
     * selectName returns the position of the key in this list, so the order here must match the 0
     * and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "signed")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(
            kotlin.String::class.java,
            emptySet(), "displayName")

    private val signedAdapter: JsonAdapter<org.gallarel.android.sdk.api.session.room.model.Signed> =
            moshi.adapter(org.gallarel.android.sdk.api.session.room.model.Signed::class.java,
                    emptySet(), "signed")

    override fun fromJson(reader: JsonReader): org.gallarel.android.sdk.api.session.room.model.Invite {
        reader.beginObject()
        var displayName: kotlin.String? = null
        var signed: org.gallarel.android.sdk.api.session.room.model.Signed? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, and a repeated key
                // overwrites the earlier value.
                0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                1 -> signed = signedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signed", "signed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after the whole object has been read.
        return org.gallarel.android.sdk.api.session.room.model.Invite(
                displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                signed = signed ?: throw Util.missingProperty("signed", "signed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: org.gallarel.android.sdk.api.session.room.model.Invite?) {
        if (value_ == null) {
            // Null input is rejected here, so callers that need to write null must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("signed")
        signedAdapter.toJson(writer, value_.signed)
        writer.endObject()
    }

    /**
     * The capacity of 28 is 21 characters for "GeneratedJsonAdapter(", 6 for "Invite" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Invite").append(')')
    }
}
