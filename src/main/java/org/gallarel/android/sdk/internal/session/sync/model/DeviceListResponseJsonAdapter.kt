/*
 * Converts DeviceListResponse to and from a JSON object with changed and left string arrays,
 * sharing one list adapter for both. fromJson clears bit 0 or 1 of the mask for each array it
 * reads. With both present it calls the constructor directly. Otherwise the cached defaults
 * constructor fills the missing list with the empty list declared on the class.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("changed", "left")

    /**
     * Built for the parameterized List<String> type and used for both fields.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(), "changed")

    @Volatile
    private var constructorRef: Constructor<DeviceListResponse>? = null

    /**
     * 40 is the exact length: 21 prefix characters, 18 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeviceListResponse").append(')') }

    override fun fromJson(reader: JsonReader): DeviceListResponse {
        reader.beginObject()
        var changed: List<String>? = null
        var left: List<String>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null array fails here instead of falling back to the empty-list
                    // default.
                    changed = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changed",
                            "changed", reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    left = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left",
                            "left", reader)

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. The casts cannot meet null because each branch above
        // throws on a null array.
        if (mask == -4) {
            // All parameters with defaults were read; call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return DeviceListResponse(
                    changed = changed as List<String>,
                    left = left as List<String>
            )
        }
        else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeviceListResponse> = this.constructorRef ?:
            DeviceListResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, JSON holding only changed leaves mask -2, so bit 1 makes left the empty
            // list. The final null fills the marker parameter.
            return localConstructor.newInstance(
                    changed,
                    left,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changed")
        this.listOfStringAdapter.toJson(writer, value_.changed)
        writer.name("left")
        this.listOfStringAdapter.toJson(writer, value_.left)
        writer.endObject()
    }
}
