/*
 * Converts between KeysClaimResponse and a JSON object holding one_time_keys, a four-level
 * string-keyed map ending in arbitrary values, using Moshi. fromJson reads the field through one
 * nested-map adapter and notes in a bitmask whether the key appeared. It then builds the result
 * with the plain constructor, or with a reflected default-applying constructor cached in
 * constructorRef. No field is required, and unknown keys are skipped.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeysClaimResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KeysClaimResponse>() {
    /**
     * selectName yields 0 for one_time_keys and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("one_time_keys")

    /**
     * Nullable, so "one_time_keys":null reads as null instead of failing; the innermost values
     * keep whatever JSON type they hold.
     */
    private val nullableMapOfStringMapOfStringMapOfStringMapOfStringAnyAdapter:
            JsonAdapter<Map<String, Map<String, Map<String, Map<String, Any>>>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)))), emptySet(), "oneTimeKeys")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<KeysClaimResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("KeysClaimResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KeysClaimResponse? {
        reader.beginObject()
        var oneTimeKeys: Map<String, Map<String, Map<String, Map<String, Any>>>>? =
                null
        // Only bit 0 is used; it is cleared once one_time_keys is seen.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra fields in the response are skipped rather than treated as errors.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key counts as supplied even when its value is null, so that null
                    // is kept rather than replaced by the default.
                    oneTimeKeys =
                            nullableMapOfStringMapOfStringMapOfStringMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"one_time_keys":{}} gives mask -2, so the constructor receives the empty map.
        if (mask == -2) {
            return KeysClaimResponse(oneTimeKeys = oneTimeKeys)
        }

        // Optional fields were absent: use the synthetic constructor that applies default values
        val localConstructor: Constructor<KeysClaimResponse> = constructorRef
                ?: KeysClaimResponse::class.java.getDeclaredConstructor(Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // mask is -1 here; its set bit 0 makes the constructor substitute the default for
        // oneTimeKeys, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
                oneTimeKeys,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeysClaimResponse?) {
        // Null values are rejected here, and a nullSafe wrapper is the way to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("one_time_keys")
        // Written even when null; Moshi's writer then drops the pair unless serializeNulls is
        // enabled.
        nullableMapOfStringMapOfStringMapOfStringMapOfStringAnyAdapter.toJson(writer,
                value_.oneTimeKeys)
        writer.endObject()
    }
}
