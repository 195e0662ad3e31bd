/*
 * Converts SetDisplayNameBody to and from a JSON object whose only key, displayname, holds a
 * required string. fromJson skips every other key and fails when displayname is null or absent.
 * toJson writes just that key.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDisplayNameBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SetDisplayNameBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "displayName")

    override fun toString(): String = "GeneratedJsonAdapter(${"SetDisplayNameBody"})"

    override fun fromJson(reader: JsonReader): SetDisplayNameBody {
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key other than displayname, and both the name and its
            // value are skipped so the reader stays aligned.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // An explicit null fails here with unexpectedNull, while an absent key reaches the
            // missingProperty check after the loop; a repeated key keeps the last value.
            0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                    "displayname", reader)
            }
        }
        reader.endObject()
        return SetDisplayNameBody(
                displayName = displayName ?: throw Util.missingProperty("displayName",
                "displayname", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetDisplayNameBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayname")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
