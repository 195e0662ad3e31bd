/*
 * Converts a JSON object to and from WellKnownBaseConfig through its one string field, kept under
 * "base_url". On read, other keys are skipped, and the value passes through a nullable String
 * adapter obtained from the Moshi instance.
 */
package org.gallarel.android.sdk.internal.legacy.riot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class WellKnownBaseConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WellKnownBaseConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "baseURL")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WellKnownBaseConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): WellKnownBaseConfig {
        reader.beginObject()
        var baseURL: String? = null

        // The flag tells an absent key from an explicit null. With {"base_url": null}, baseURL
        // ends null and the flag is true, so the null replaces the default. With {}, the flag
        // stays false and the value set by WellKnownBaseConfig() is kept. A repeated key leaves
        // the last value.
        var baseURLSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseURL = nullableStringAdapter.fromJson(reader)
                    baseURLSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WellKnownBaseConfig().apply {
            this.baseURL = if (baseURLSet) baseURL else this.baseURL
        }
    }

    override fun toJson(writer: JsonWriter, value_: WellKnownBaseConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when baseURL is null, so the output always has the shape that
        // fromJson reads.
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value_.baseURL)

        writer.endObject()
    }
}
