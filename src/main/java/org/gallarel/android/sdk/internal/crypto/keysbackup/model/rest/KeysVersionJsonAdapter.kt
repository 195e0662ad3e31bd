/*
 * Converts a JSON object holding one "version" string to and from KeysVersion with Moshi. fromJson
 * keeps the last "version" value seen, skips every other name together with its value, and throws
 * if that key holds null or never appears. toJson writes exactly one "version" field. The string
 * adapter is taken from Moshi once, at construction, and reused in both directions.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeysVersionJsonAdapter(moshi: Moshi) : JsonAdapter<KeysVersion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "version")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("KeysVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): KeysVersion {
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version",
                                reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property check runs only after endObject, so an object such as {} fails here
        // and not inside the loop.
        return KeysVersion(
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeysVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
