/*
 * Converts KeysUploadBody to and from JSON with Moshi under the names device_keys and
 * one_time_keys. fromJson reads both optional fields through nested adapters and clears one mask
 * bit for each field seen. It calls the plain constructor when both fields appeared, and otherwise
 * the reflective default-argument constructor cached in constructorRef. toJson writes both names
 * back.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class KeysUploadBodyJsonAdapter(moshi: Moshi) : JsonAdapter<KeysUploadBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("device_keys", "one_time_keys")

    private val nullableDeviceKeysAdapter: JsonAdapter<DeviceKeys?> = moshi.adapter(DeviceKeys::class.java, emptySet(), "deviceKeys")

    /**
     * Values are typed Any, so Moshi's generic adapter picks their runtime types from the JSON,
     * such as maps for objects and Double for numbers.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "oneTimeKeys")

    @Volatile
    @Suppress("DEPRECATION")
    private var constructorRef: Constructor<KeysUploadBody>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("KeysUploadBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): KeysUploadBody {
        var deviceKeys: DeviceKeys? = null
        var oneTimeKeys: Map<String, Any>? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted names return -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceKeys = nullableDeviceKeysAdapter.fromJson(reader)
                    // Both fields are nullable, so a JSON null is accepted and clears the bit,
                    // giving null instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    oneTimeKeys = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 cleared, so both keys appeared. JSON with just device_keys
        // leaves mask0 at -2 and takes the else branch, where one_time_keys gets its default.
        if (mask0 == -4) {
            return KeysUploadBody(deviceKeys, oneTimeKeys)
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<KeysUploadBody> = constructorRef ?: KeysUploadBody::class.java.getDeclaredConstructor(DeviceKeys::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which parameters take defaults, and
            // the trailing null fills its marker parameter.
            return localConstructor.newInstance(deviceKeys, oneTimeKeys, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeysUploadBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even for null values, and the writer's serializeNulls setting
        // decides whether those pairs are emitted.
        writer.name("device_keys")
        nullableDeviceKeysAdapter.toJson(writer, value_.deviceKeys)
        writer.name("one_time_keys")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.oneTimeKeys)
        writer.endObject()
    }
}
