/*
 * Converts DeviceInfo to and from a JSON object with snake_case keys such as user_id and
 * last_seen_ts. fromJson collects fields into locals and clears one mask bit per field read. It
 * builds the object directly when all five were present, or else through the cached Kotlin
 * defaults constructor. toJson writes the five keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "device_id",
            "display_name", "last_seen_ts", "last_seen_ip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet<Annotation>(), "lastSeenTs")

    @Volatile
    private var constructorRef: Constructor<DeviceInfo>? = null

    /**
     * 32 is the exact result length: 21 prefix characters, 10 for DeviceInfo and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceInfo").append(')') }

    override fun fromJson(reader: JsonReader): DeviceInfo {
        reader.beginObject()
        var userId: String? = null
        var deviceId: String? = null
        var displayName: String? = null
        var lastSeenTs: Long? = 0L
        var lastSeenIp: String? = null
        // Every constructor parameter has a default, so fields 0 to 4 each own bits 0 to 4 of this
        // mask.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The string fields accept a JSON null and still clear their bit, so an
                    // explicit null overrides the default.
                    userId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    displayName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // lastSeenTs is a primitive long, so a JSON null here fails with the property
                    // and JSON names rather than leaving the default.
                    lastSeenTs = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastSeenTs",
                            "last_seen_ts", reader)

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    lastSeenIp = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }

        reader.endObject()
        // -32 is -1 with the low five bits cleared. lastSeenTs!! holds because it starts at 0L and
        // a null throws above.
        if (mask == -32) {
            // All parameters with defaults were read; call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return DeviceInfo(
                    userId = userId,
                    deviceId = deviceId,
                    displayName = displayName,
                    lastSeenTs = lastSeenTs!!,
                    lastSeenIp = lastSeenIp
            )
        }
        else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeviceInfo> = this.constructorRef ?:
            DeviceInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java, Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits select declared defaults. For example, an object with only user_id and
            // device_id leaves mask -4, so displayName, lastSeenTs and lastSeenIp come from the
            // class defaults.
            return localConstructor.newInstance(
                    userId,
                    deviceId,
                    displayName,
                    lastSeenTs,
                    lastSeenIp,
                    mask,
                    null
            )
        }
    }

    /**
     * The writer's serializeNulls setting decides whether null strings are emitted with their
     * keys.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("device_id")
        this.nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("display_name")
        this.nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("last_seen_ts")
        this.longAdapter.toJson(writer, value_.lastSeenTs)
        writer.name("last_seen_ip")
        this.nullableStringAdapter.toJson(writer, value_.lastSeenIp)
        writer.endObject()
    }
}
