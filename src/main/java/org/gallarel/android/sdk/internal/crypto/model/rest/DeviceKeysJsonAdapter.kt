/*
 * Serializes DeviceKeys to and from JSON, where "user_id" and "device_id" are required non-null
 * strings and "algorithms", "keys" and "signatures" are optional. fromJson fills locals field by
 * field, skips unknown names, and after the object ends builds DeviceKeys directly, throwing if
 * either required ID is absent. toJson writes the five fields in the same order as the options
 * list. The signatures adapter handles a two-level map whose inner maps hold string values.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [DeviceKeys].
 */
class DeviceKeysJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceKeys>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "device_id", "algorithms", "keys",
            "signatures")

    /**
     * A single non-null String adapter serves both IDs.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "algorithms")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "keys")

    private val nullableMapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "signatures")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceKeys").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceKeys {
        var userId: String? = null
        var deviceId: String? = null
        var algorithms: List<String>? = null
        var keys: Map<String, String>? = null
        var signatures: Map<String, Map<String, String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either ID throws at once; if a name repeats, the later value
                // overwrites the earlier one.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                        reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "device_id", reader)
                // The optional fields accept JSON null and stay null when absent, because the
                // constructor is called with the locals and no mask.
                2 -> algorithms = nullableListOfStringAdapter.fromJson(reader)
                3 -> keys = nullableMapOfStringStringAdapter.fromJson(reader)
                4 -> signatures = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required IDs are checked only here, so {"user_id":"u"} is read in full and then
        // throws for device_id.
        return DeviceKeys(
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                algorithms = algorithms,
                keys = keys,
                signatures = signatures
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceKeys?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including null optional ones, which the writer keeps or drops
        // according to its serializeNulls setting.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("algorithms")
        nullableListOfStringAdapter.toJson(writer, value_.algorithms)
        writer.name("keys")
        nullableMapOfStringStringAdapter.toJson(writer, value_.keys)
        writer.name("signatures")
        nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value_.signatures)
        writer.endObject()
    }
}
