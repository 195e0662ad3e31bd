/*
 * Converts SetAvatarUrlBody to and from a JSON object whose only key, avatar_url, holds a required
 * string. fromJson skips every other key and fails when avatar_url is null or absent. toJson
 * writes just that key.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetAvatarUrlBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SetAvatarUrlBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "avatarUrl")

    override fun toString(): String = "GeneratedJsonAdapter(${"SetAvatarUrlBody"})"

    override fun fromJson(reader: JsonReader): SetAvatarUrlBody {
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key other than avatar_url, and both the name and its
            // value are skipped so the reader stays aligned.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // An explicit null fails here with unexpectedNull, while an absent key is caught after
            // the loop with missingProperty; a repeated key keeps the last value.
            0 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
                    "avatar_url", reader)
            }
        }
        reader.endObject()
        return SetAvatarUrlBody(
                avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatar_url",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetAvatarUrlBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
