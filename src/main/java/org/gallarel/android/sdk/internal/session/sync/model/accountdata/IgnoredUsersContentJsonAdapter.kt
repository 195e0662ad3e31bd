/*
 * Converts IgnoredUsersContent to and from a JSON object whose "ignored_users" key holds an
 * object, decoded as a map from string keys to untyped values. Unlike the other adapters here,
 * fromJson tracks no mask and has no default to fall back on, so the key must be present and
 * non-null. toJson writes the map back under the same key.
 */
package org.gallarel.android.sdk.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [IgnoredUsersContent].
 */
internal class IgnoredUsersContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IgnoredUsersContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ignored_users")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "ignoredUsers")

    override fun toString(): String = "GeneratedJsonAdapter(" + "IgnoredUsersContent" + ")"

    override fun fromJson(reader: JsonReader): IgnoredUsersContent {
        var ignoredUsers: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull, and a repeated key keeps the last
                // map.
                0 -> ignoredUsers = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ignoredUsers", "ignored_users", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the loop never saw "ignored_users", ignoredUsers is still null, and building the
        // object throws through missingProperty instead.
        return IgnoredUsersContent(
                ignoredUsers = ignoredUsers ?: throw
                Util.missingProperty("ignoredUsers", "ignored_users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IgnoredUsersContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ignored_users")
        mapOfStringAnyAdapter.toJson(writer, value_.ignoredUsers)
        writer.endObject()
    }
}
