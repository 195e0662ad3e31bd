/*
 * Converts the response object holding a single required sid string between JSON and
 * AddEmailResponse. Unknown names are skipped, and both a null sid and an absent sid end parsing
 * with an exception.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddEmailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sid")

    override fun toString(): String = buildString(38) {
		    append("GeneratedJsonAdapter(").append("AddEmailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AddEmailResponse {
        var sid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for sid throws immediately rather than being treated as absent.
                0 -> sid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // sid is still null here only if the object never contained it, as in {}.
        return AddEmailResponse(
            sid = sid ?: throw Util.missingProperty("sid", "sid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddEmailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output always holds exactly the sid field, whatever other names the input carried.
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sid)
        writer.endObject()
    }
}
