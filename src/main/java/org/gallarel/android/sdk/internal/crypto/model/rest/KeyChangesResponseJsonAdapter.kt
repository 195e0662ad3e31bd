/*
 * Converts KeyChangesResponse to and from a JSON object whose "changed" and "left" keys both hold
 * string lists, so one list adapter serves both. fromJson clears one bit of an int mask per key it
 * meets. It then picks either the plain constructor or a reflective defaults constructor, which it
 * caches. toJson writes both keys back in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyChangesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KeyChangesResponse>() {
    /**
     * selectName returns the position in this list, so 0 is "changed" and 1 is "left"; reordering
     * it would send values to the wrong branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("changed", "left")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "changed")

    @Volatile
    private var constructorRef: Constructor<KeyChangesResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("KeyChangesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyChangesResponse {
        var changed: List<String>? = null
        var left: List<String>? = null
        // Starts with every bit set; each key found clears its own bit, so a bit still set marks a
        // parameter that should take its constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default; a repeated key overwrites the earlier value.
                    changed = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    left = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys present, -1 & ~1 & ~2 = 0xfffffffc and the direct constructor is used;
        // with only "changed", the mask is 0xfffffffd and the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            KeyChangesResponse(
                    changed = changed,
                    left = left
            )
        } else {
            // Looked up on first need and then reused. Two threads racing here only repeat the
            // lookup. The mask and the trailing null marker let absent parameters fall back to
            // their defaults.
            val localConstructor: Constructor<KeyChangesResponse> = this.constructorRef ?:
                    KeyChangesResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    changed,
                    left,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyChangesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changed")
        nullableListOfStringAdapter.toJson(writer, value_.changed)
        writer.name("left")
        nullableListOfStringAdapter.toJson(writer, value_.left)
        writer.endObject()
    }
}
