/*
 * Converts between DeviceKeysWithUnsigned and the JSON object with keys user_id, device_id,
 * algorithms, keys, signatures and unsigned, through Moshi. The constructor fetches one delegate
 * adapter per field type from the Moshi instance, and fromJson and toJson route each field through
 * its delegate. fromJson records in a bitmask whether unsigned was present. It then picks either
 * the plain constructor or a reflectively found default-argument constructor, which is cached in
 * constructorRef. user_id and device_id must be present and non-null, while the other fields may
 * be null or absent.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceKeysWithUnsignedJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceKeysWithUnsigned>() {
    /**
     * The key order here fixes the indexes selectName returns in fromJson, 0 for user_id through 5
     * for unsigned, so any reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "device_id", "algorithms",
            "keys", "signatures", "unsigned")

    /**
     * Shared by user_id and device_id; its fromJson can still return null, so the null checks in
     * fromJson are what enforce non-null values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "algorithms")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "keys")

    private val nullableMapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "signatures")

    private val nullableUnsignedDeviceInfoAdapter: JsonAdapter<UnsignedDeviceInfo?> = moshi.adapter(UnsignedDeviceInfo::class.java,
            emptySet(), "unsigned")

    /**
     * Looked up on first need and then reused; volatile so a constructor cached by one thread is
     * seen by others, and concurrent first calls at worst each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceKeysWithUnsigned>? = null

    /**
     * 44 is the exact length of the result: 21 characters of prefix, 22 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DeviceKeysWithUnsigned").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceKeysWithUnsigned {
        var userId: String? = null
        var deviceId: String? = null
        var algorithms: List<String>? = null
        var keys: Map<String, String>? = null
        var signatures: Map<String, Map<String, String>>? = null
        var unsigned: UnsignedDeviceInfo? = null
        // Bit 5 of mask0 stands for unsigned; it starts set (-1), meaning use the default in
        // Kotlin's default-argument mask, and is cleared only when the key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names absent from options come back as -1; a repeated key is read again and its
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // user_id
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userId", "user_id", reader)
                }
                1 -> {
                    // device_id
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceId", "device_id", reader)
                }
                2 -> {
                    // algorithms
                    algorithms = nullableListOfStringAdapter.fromJson(reader)
                }
                3 -> {
                    // keys
                    keys = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                4 -> {
                    // signatures
                    signatures = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
                }
                5 -> {
                    // unsigned
                    unsigned = nullableUnsignedDeviceInfoAdapter.fromJson(reader)
                    // -33 is every bit except 32 (bit 5), so even an explicit null for unsigned
                    // counts as present and is passed through instead of the default.
                    mask0 = mask0 and -33
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -33 means unsigned was seen. algorithms, keys and signatures never clear bits, and when
        // absent they are simply passed as null. A missing user_id or device_id throws only here,
        // after the whole object has been consumed.
        return if (mask0 == -33) {
            DeviceKeysWithUnsigned(
                    userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                    algorithms = algorithms,
                    keys = keys,
                    signatures = signatures,
                    unsigned = unsigned)
        } else {
            // Reflective access to the constructor with default arguments if arguments are missing.
            val localConstructor = constructorRef ?:
            DeviceKeysWithUnsigned::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Map::class.java,
                    Map::class.java,
                    UnsignedDeviceInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // With unsigned absent, mask0 is still -1, so the synthetic constructor fills unsigned
            // with its declared default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                    algorithms,
                    keys,
                    signatures,
                    unsigned,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceKeysWithUnsigned?) {
        // Only non-null values are accepted here; callers that need null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written in this fixed order, with null values handed to the
        // nullable delegates.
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
        writer.name("unsigned")
        nullableUnsignedDeviceInfoAdapter.toJson(writer, value_.unsigned)
        writer.endObject()
    }
}
