/*
 * Maps DeviceInfo to and from a JSON object with five optional fields: user ID, device ID, display
 * name, last-seen timestamp and last-seen IP. fromJson reads each known field into a local and
 * clears one bit per field in mask0. After the object ends, it calls the plain constructor when
 * all five fields were seen; otherwise it uses a cached reflective defaults constructor that fills
 * in the missing ones. toJson writes all five names in a fixed order. Two shared adapters, one for
 * nullable strings and one for nullable Long, serve every field.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [DeviceInfo].
 */
class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    /**
     * A field's position in this list is the index selectName returns and also the bit it clears:
     * index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "device_id", "display_name",
            "last_seen_ts", "last_seen_ip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    /**
     * javaObjectType requests the boxed Long, so a JSON null is read as null instead of failing as
     * a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "lastSeenTs")

    /**
     * Looked up on the first use of the defaults path and reused afterwards; volatile so the
     * stored value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceInfo>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceInfo {
        var userId: String? = null
        var deviceId: String? = null
        var displayName: String? = null
        var lastSeenTs: Long? = null
        var lastSeenIp: String? = null
        // A cleared bit marks a property read from JSON; the others keep their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "user_id" => kotlin.String? => userId
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // "device_id" => kotlin.String? => deviceId
                    deviceId = nullableStringAdapter.fromJson(reader)
                    // -3 is the inverse of 2, so it clears bit 1; the later literals -5, -9 and
                    // -17 clear bits 2, 3 and 4 in the same way.
                    mask0 = mask0 and -3
                }

                2 -> {
                    // "display_name" => kotlin.String? => displayName
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    // "last_seen_ts" => kotlin.Long? => lastSeenTs
                    lastSeenTs = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    // "last_seen_ip" => kotlin.String? => lastSeenIp
                    lastSeenIp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 all cleared, meaning every field was present. For example,
        // {"user_id":"a","last_seen_ts":5} gives -1 & ~1 & ~8 = -10, so the else branch runs and
        // the set bits 1, 2 and 4 make the constructor use defaults for deviceId, displayName and
        // lastSeenIp.
        return if (mask0 == -32) {
            DeviceInfo(
                    userId = userId,
                    deviceId = deviceId,
                    displayName = displayName,
                    lastSeenTs = lastSeenTs,
                    lastSeenIp = lastSeenIp
            )
        } else {
            // The parameter list must match DeviceInfo's property types and order exactly,
            // followed by the Int mask and the marker; otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<DeviceInfo> = this.constructorRef ?:
                    DeviceInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Long::class.javaObjectType, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments for defaulted properties are passed as null and ignored, because their
            // mask bits are set.
            localConstructor.newInstance(
                    userId,
                    deviceId,
                    displayName,
                    lastSeenTs,
                    lastSeenIp,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        // Null values are handed to the adapter; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("last_seen_ts")
        nullableLongAdapter.toJson(writer, value_.lastSeenTs)
        writer.name("last_seen_ip")
        nullableStringAdapter.toJson(writer, value_.lastSeenIp)
        writer.endObject()
    }
}
