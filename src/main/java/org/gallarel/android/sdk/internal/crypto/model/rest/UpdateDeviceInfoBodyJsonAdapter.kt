/*
 * Converts UpdateDeviceInfoBody to and from a JSON object whose only known key is display_name,
 * using Moshi. Reading notes in mask0 whether that key was seen. It then builds the object either
 * directly or through a reflectively found constructor that applies defaults, which is cached in
 * constructorRef after first use.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateDeviceInfoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceInfoBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_name")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "displayName")
    @Volatile
    private var constructorRef: Constructor<UpdateDeviceInfoBody>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateDeviceInfoBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDeviceInfoBody {
        var displayName: String? = null
        // Bits left at 1 mark absent parameters, so -1 means nothing has been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { displayName = nullableStringAdapter.fromJson(reader)
                    // Presence, not value, clears bit 0, so "display_name": null still counts as
                    // supplied and passes null.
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
        // This equals ~1 only when display_name was present, so the class can be built without its
        // default.
        if (mask0 == 0x0001.inv()) {
            return UpdateDeviceInfoBody(
                displayName = displayName
            )
        } else {
            val localConstructor: Constructor<UpdateDeviceInfoBody> = this.constructorRef ?:
                    UpdateDeviceInfoBody::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With display_name absent, mask0 is -1, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                displayName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceInfoBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is always written, but a null displayName is emitted only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
