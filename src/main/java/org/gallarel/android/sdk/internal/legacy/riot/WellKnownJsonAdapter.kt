/*
 * Converts the JSON object with keys "m.homeserver", "m.identity_server", "m.integrations" and
 * "im.vector.riot.jitsi" to and from WellKnown. Each value is handed to a nested adapter that is
 * obtained from the Moshi instance at construction. The two server keys share the
 * WellKnownBaseConfig adapter, integrations is read as a map from strings to arbitrary values, and
 * the jitsi key uses the WellKnownPreferredConfig adapter. fromJson gathers values with per-field
 * set flags, then applies them onto a newly constructed WellKnown.
 */
package org.gallarel.android.sdk.internal.legacy.riot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class WellKnownJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WellKnown>() {
    /**
     * Each name's position in this list is the case number that selectName returns below.
     * Reordering it without renumbering the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("m.homeserver", "m.identity_server", "m.integrations",
            "im.vector.riot.jitsi")

    private val nullableWellKnownBaseConfigAdapter: JsonAdapter<WellKnownBaseConfig?> =
            moshi.adapter(WellKnownBaseConfig::class.java, emptySet(), "homeServer")

    /**
     * The value type is any subtype of Any, so nested objects, arrays, strings, numbers and
     * booleans are all accepted and kept as whatever Moshi builds for them, such as maps and
     * lists.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(
                    Types.newParameterizedType(Map::class.java, String::class.java,
                            Types.subtypeOf(Any::class.java)), emptySet(),
                    "integrations")

    private val nullableWellKnownPreferredConfigAdapter: JsonAdapter<WellKnownPreferredConfig?> =
            moshi.adapter(WellKnownPreferredConfig::class.java, emptySet(), "jitsiServer")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("WellKnown").append(')')
    }

    override fun fromJson(reader: JsonReader): WellKnown {
        reader.beginObject()
        var homeServer: WellKnownBaseConfig? = null

        var identityServer: WellKnownBaseConfig? = null

        var integrations: Map<String, Any?>? = null

        var jitsiServer: WellKnownPreferredConfig? = null

        // Each flag tells an absent key from one given as JSON null. {"m.homeserver": null} sets
        // homeServer to null, while {} leaves whatever WellKnown() starts with.
        var homeServerSet: Boolean = false
        var identityServerSet: Boolean = false
        var integrationsSet: Boolean = false
        var jitsiServerSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    homeServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    homeServerSet = true
                }
                1 -> {
                    identityServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    identityServerSet = true
                }
                2 -> {
                    integrations = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    integrationsSet = true
                }
                3 -> {
                    jitsiServer = nullableWellKnownPreferredConfigAdapter.fromJson(reader)
                    jitsiServerSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WellKnown().apply {
            this.homeServer = if (homeServerSet) homeServer else this.homeServer
            this.identityServer = if (identityServerSet) identityServer else this.identityServer
            this.integrations = if (integrationsSet) integrations else this.integrations
            this.jitsiServer = if (jitsiServerSet) jitsiServer else this.jitsiServer
        }
    }

    override fun toJson(writer: JsonWriter, value_: WellKnown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in this fixed order, each even when its field is null.
        writer.beginObject()
        writer.name("m.homeserver")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value_.homeServer)

        writer.name("m.identity_server")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value_.identityServer)

        writer.name("m.integrations")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.integrations)

        writer.name("im.vector.riot.jitsi")
        nullableWellKnownPreferredConfigAdapter.toJson(writer, value_.jitsiServer)

        writer.endObject()
    }
}
