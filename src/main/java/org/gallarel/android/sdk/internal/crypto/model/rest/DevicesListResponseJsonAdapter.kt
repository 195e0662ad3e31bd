/*
 * Maps a JSON object holding a single devices array to DevicesListResponse and back through Moshi,
 * delegating the list and its DeviceInfo elements to an adapter fetched from the Moshi instance.
 * fromJson tracks whether devices appeared. If it did not, it builds the object through a cached
 * reflective default-argument constructor so that the declared default applies.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DevicesListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DevicesListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("devices")

    private val nullableListOfDeviceInfoAdapter: JsonAdapter<List<DeviceInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            DeviceInfo::class.java), emptySet(), "devices")

    @Volatile
    private var constructorRef: Constructor<DevicesListResponse>? = null

    /**
     * 41 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DevicesListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DevicesListResponse {
        var devices: List<DeviceInfo>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated devices key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // devices
                    devices = nullableListOfDeviceInfoAdapter.fromJson(reader)
                    // -2 clears bit 0, the devices bit; an explicit null still counts as present
                    // and is passed through.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"devices": []} leaves mask0 at -2 and uses the plain constructor, while {}
        // keeps -1 and takes the reflective branch.
        return if (mask0 == -2) {
            DevicesListResponse(
                    devices = devices)
        } else {
            // Reflective access to the constructor with default arguments if arguments are missing.
            val localConstructor = constructorRef ?:
            DevicesListResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // A mask0 of -1 tells the synthetic constructor to use the default for devices; the
            // null fills the marker parameter.
            localConstructor.newInstance(
                    devices,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; the devices key is always written.
     */
    override fun toJson(writer: JsonWriter, value_: DevicesListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        nullableListOfDeviceInfoAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }
}
