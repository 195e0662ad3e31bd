/*
 * Converts a SendToDeviceBody to and from a JSON object whose only key, messages, maps a string to
 * a nested map of strings to arbitrary values. Unlike the other adapters here, it keeps no mask
 * and no reflective constructor. A missing messages key leads to a null argument rather than a
 * constructor default.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SendToDeviceBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendToDeviceBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    /**
     * Built from parameterized types so that Moshi decodes the value as nested maps and not as a
     * raw Map.
     */
    private val nullableMapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
                    emptySet(), "messages")

    /**
     * The capacity of 38 equals the length of "GeneratedJsonAdapter(SendToDeviceBody)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SendToDeviceBody").append(')')
    }

    override fun fromJson(reader: JsonReader): SendToDeviceBody {
        var localReturn: SendToDeviceBody? = null

        var string_MapOfAnyAdapter: Map<String, Map<String, Any>>? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                // Any key other than messages is skipped along with its value.
                when (reader.selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 ->
                        string_MapOfAnyAdapter = nullableMapOfStringMapOfStringAnyAdapter.fromJson(this)
                }
            }
            endObject()
        }
        // If the key was absent or null, messages is passed explicitly as null, so any default
        // declared on the property is not applied.
        localReturn = SendToDeviceBody(messages = string_MapOfAnyAdapter)

        return localReturn
    }

    override fun toJson(writer: JsonWriter, value_: SendToDeviceBody?) {
        // A null value throws; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("messages")
            nullableMapOfStringMapOfStringAnyAdapter.toJson(writer, value_.messages)
            writer.endObject()
        }
    }
}
