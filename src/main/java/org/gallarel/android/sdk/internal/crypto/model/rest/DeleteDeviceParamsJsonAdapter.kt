/*
 * Reads and writes DeleteDeviceParams as a JSON object with one "auth" field that holds a map from
 * string keys to arbitrary values. fromJson records in a bitmask whether "auth" appeared. If it
 * did, the public constructor is called; if not, a reflective defaults constructor is used so that
 * the class's own default for auth applies. The reflected constructor is cached in a field shared
 * by all calls on this adapter.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [DeleteDeviceParams].
 */
class DeleteDeviceParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteDeviceParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth")

    /**
     * Values are typed as subtypes of Any, so nested objects, arrays, numbers and booleans come
     * back in whatever forms Moshi's standard adapters produce.
     */
    private val nullableMapOfStringNullableAnyAdapter:
            JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.subtypeOf(Any::class.java)), emptySet(),
            "auth")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; two threads that miss
     * it at the same time each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteDeviceParams>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeleteDeviceParams").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteDeviceParams {
        var auth: Map<String, Any?>? = null
        // A cleared bit marks a property read from JSON; the others keep their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is stored as null and still counts as present, so it
                    // overrides the default.
                    auth = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning "auth" was read; for example, {} leaves mask0
        // at -1 and takes the other branch.
        return if (mask0 == -2) {
            DeleteDeviceParams(
                    auth = auth
            )
        } else {
            // Kotlin's defaults constructor takes the arguments, then the mask, where a set bit
            // means "use the default", then a marker that is passed as null.
            val localConstructor: Constructor<DeleteDeviceParams> = this.constructorRef ?:
                    DeleteDeviceParams::class.java.getDeclaredConstructor(Map::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    auth,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteDeviceParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        // A null map is still handed to the adapter; whether the name and the null then appear in
        // the output depends on the writer's serializeNulls setting.
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.auth)
        writer.endObject()
    }
}
