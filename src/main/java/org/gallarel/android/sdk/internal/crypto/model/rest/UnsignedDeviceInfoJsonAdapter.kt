/*
 * Converts UnsignedDeviceInfo to and from a JSON object whose only known key is
 * device_display_name, using Moshi. Reading records in a bit mask whether the key appeared, and so
 * chooses between the plain constructor and a cached reflective one that fills in defaults.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UnsignedDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UnsignedDeviceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_display_name")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deviceDisplayName")
    @Volatile
    private var constructorRef: Constructor<UnsignedDeviceInfo>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UnsignedDeviceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UnsignedDeviceInfo {
        var deviceDisplayName: String? = null
        // A set bit means that parameter was not read, and -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { deviceDisplayName = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // overrides the default.
                    mask0 = mask0 and 0x0001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"device_display_name":"Phone"} leaves mask0 at ~1 and uses the plain
        // constructor, while {} keeps -1 and takes the defaults path.
        if (mask0 == 0x0001.inv()) {
            return UnsignedDeviceInfo(
                deviceDisplayName = deviceDisplayName
            )
        } else {
            // The mask passed here makes the constructor use the declared default for every set
            // bit, and the lookup happens once and is then kept in constructorRef.
            val localConstructor: Constructor<UnsignedDeviceInfo> = this.constructorRef ?:
                    UnsignedDeviceInfo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                deviceDisplayName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnsignedDeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_display_name")
        nullableStringAdapter.toJson(writer, value_.deviceDisplayName)
        writer.endObject()
    }
}
