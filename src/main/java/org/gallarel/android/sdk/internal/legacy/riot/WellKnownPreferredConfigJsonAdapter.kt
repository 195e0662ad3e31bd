/*
 * Converts a JSON object to and from WellKnownPreferredConfig through its one string field. That
 * field is kept under the camel-case key "preferredDomain" rather than a dotted or snake-case
 * name. On read, unknown keys are skipped, and the value passes through a nullable String adapter
 * obtained from the Moshi instance.
 */
package org.gallarel.android.sdk.internal.legacy.riot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class WellKnownPreferredConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WellKnownPreferredConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preferredDomain")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "preferredDomain")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WellKnownPreferredConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): WellKnownPreferredConfig {
        reader.beginObject()
        var preferredDomain: String? = null

        // An absent key keeps the constructor's default, while "preferredDomain": null clears it.
        // Given {"preferredDomain":"a","preferredDomain":"b"}, the field ends as "b".
        var preferredDomainSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    preferredDomain = nullableStringAdapter.fromJson(reader)
                    preferredDomainSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WellKnownPreferredConfig().apply {
            this.preferredDomain = if (preferredDomainSet) preferredDomain else this.preferredDomain
        }
    }

    override fun toJson(writer: JsonWriter, value_: WellKnownPreferredConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when preferredDomain is null.
        writer.name("preferredDomain")
        nullableStringAdapter.toJson(writer, value_.preferredDomain)

        writer.endObject()
    }
}
