/*
 * Converts between a JSON object with the keys id, display_name and avatar_url and a
 * CallReplacesContent.TargetUser through Moshi. fromJson matches each key against the options
 * table, reads its value with a string adapter and builds the object once the JSON object closes.
 * toJson always writes all three keys in the same fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallReplacesContent_TargetUserJsonAdapter(moshi: Moshi) : JsonAdapter<CallReplacesContent.TargetUser>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "display_name",
        "avatar_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "displayName")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CallReplacesContent.TargetUser").append(')')
    }

    override fun fromJson(reader: JsonReader): CallReplacesContent.TargetUser {
        var id: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An id present as JSON null fails here at once, while display_name and avatar_url
                // accept null.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id key that never appeared fails here. Absent display_name or avatar_url simply stay
        // null.
        return CallReplacesContent.TargetUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayName = displayName,
            avatarUrl = avatarUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallReplacesContent.TargetUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        // A null display name or avatar URL is passed to the writer as a null value, and the
        // writer's serializeNulls setting decides whether the key appears in the output.
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
