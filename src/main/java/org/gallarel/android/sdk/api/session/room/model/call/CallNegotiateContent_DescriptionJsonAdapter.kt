/*
 * Converts CallNegotiateContent.Description to and from a JSON object with type and sdp keys,
 * passing the SdpType value to a Moshi adapter and the sdp text to the string adapter. Both fields
 * are optional, so fromJson needs no mask or reflection. A missing key or an explicit null leaves
 * the field null, and the result is built directly.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED
 */
internal class CallNegotiateContent_DescriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CallNegotiateContent.Description>() {
    /**
     * Indices 0 and 1 in fromJson refer to this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "sdp")

    private val nullableSdpTypeAdapter: JsonAdapter<SdpType?> =
        moshi.adapter(SdpType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sdp")

    /**
     * 54 is the exact length: the 21-character prefix, the 32-character nested name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CallNegotiateContent.Description").append(')')
    }

    override fun fromJson(reader: JsonReader): CallNegotiateContent.Description {
        var type: SdpType? = null
        var sdp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableSdpTypeAdapter.fromJson(reader)
                }

                1 -> {
                    sdp = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown names and their values are skipped, so extra keys do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CallNegotiateContent.Description(
            type = type,
            sdp = sdp
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallNegotiateContent.Description?) {
        // Null input is refused, and callers must wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableSdpTypeAdapter.toJson(writer, value_.type)

        writer.name("sdp")
        nullableStringAdapter.toJson(writer, value_.sdp)

        writer.endObject()
    }
}
