/*
 * Converts between SecretSendEventContent and a JSON object whose "request_id" and "secret" fields
 * are both strings, using Moshi. fromJson collects each field into a local and builds the object
 * only after the JSON object ends. toJson writes both fields in a fixed order. One String adapter,
 * taken from the Moshi instance at construction, serves both properties.
 */
package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [SecretSendEventContent].
 */
class SecretSendEventContentJsonAdapter(moshi: Moshi) : JsonAdapter<SecretSendEventContent>() {
    /**
     * The order of this list sets the indexes matched in fromJson: 0 is "request_id" and 1 is
     * "secret".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id", "secret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    /**
     * Returns "GeneratedJsonAdapter(SecretSendEventContent)"; the 44 only sets the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SecretSendEventContent").append(')')
    }

    override fun fromJson(reader: JsonReader): SecretSendEventContent {
        var requestId: String? = null
        var secretValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, while an absent field is caught only after the loop; if
                // a name repeats, its last value wins.
                0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
                        "request_id", reader)
                1 -> secretValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretValue",
                        "secret", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must be present; missingProperty throws naming both the Kotlin property and
        // its JSON key.
        return SecretSendEventContent(
                requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
                secretValue = secretValue ?: throw Util.missingProperty("secretValue", "secret", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SecretSendEventContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("secret")
        stringAdapter.toJson(writer, value_.secretValue)
        writer.endObject()
    }
}
