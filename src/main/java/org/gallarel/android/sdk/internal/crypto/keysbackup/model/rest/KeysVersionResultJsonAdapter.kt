/*
 * Maps a keys-backup version response with five required fields to KeysVersionResult and back with
 * Moshi. The JSON name "etag" feeds the hash property and "auth_data" feeds authData, while the
 * other names match their properties. fromJson gathers each field into a nullable local and throws
 * at once on an explicit JSON null. After the object closes it throws for any field never seen,
 * and it skips unknown names. toJson writes the five fields in a fixed order, and one string
 * adapter serves algorithm, version and etag.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KeysVersionResultJsonAdapter(moshi: Moshi) : JsonAdapter<KeysVersionResult>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 4 in
     * fromJson must be renumbered whenever a name is added, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "auth_data", "version",
            "etag", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "algorithm")

    /**
     * auth_data is read as an untyped map, so nested values come back in Moshi's generic forms
     * (maps, lists, numbers, strings) rather than as typed classes.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
                    String::class.java, Any::class.java), emptySet(),
                    "authData")

    /**
     * The Int adapter makes a non-integral or out-of-range count, such as 3.5 or 3000000000, fail
     * the read instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "count")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("KeysVersionResult").append(')')
    }

    override fun fromJson(reader: JsonReader): KeysVersionResult {
        var algorithm: String? = null
        var authData: Map<String, Any>? = null
        var version: String? = null
        var hash: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    algorithm = stringAdapter.fromJson(reader)
                    if (algorithm == null) {
                        throw Util.unexpectedNull("algorithm", "algorithm",
                                reader)
                    }
                }
                1 -> {
                    authData = mapOfStringAnyAdapter.fromJson(reader)
                    if (authData == null) {
                        throw Util.unexpectedNull("authData", "auth_data",
                                reader)
                    }
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version",
                                reader)
                    }
                }
                3 -> {
                    hash = stringAdapter.fromJson(reader)
                    if (hash == null) {
                        throw Util.unexpectedNull("hash", "etag",
                                reader)
                    }
                }
                4 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count",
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
        // The elvis checks run in parameter order, so
        // {"algorithm":"a","auth_data":{},"version":"1","etag":"x"} passes the first four checks
        // and fails on count.
        return KeysVersionResult(
                algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm",
                        reader),
                authData = authData ?: throw Util.missingProperty("authData", "auth_data",
                        reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                hash = hash ?: throw Util.missingProperty("hash", "etag", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeysVersionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithm")
        stringAdapter.toJson(writer, value_.algorithm)
        writer.name("auth_data")
        mapOfStringAnyAdapter.toJson(writer, value_.authData)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        // hash goes back out under "etag", mirroring the name mapping used in fromJson.
        writer.name("etag")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
