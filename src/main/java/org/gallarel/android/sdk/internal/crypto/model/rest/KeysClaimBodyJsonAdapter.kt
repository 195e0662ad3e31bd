/*
 * Converts between KeysClaimBody and a JSON object with the keys "timeout" and "one_time_keys",
 * using Moshi. fromJson reads each field through its own delegate adapter and records in a bitmask
 * whether timeout appeared. It then builds the result with the plain constructor, or with a
 * default-applying constructor that is found by reflection and cached in constructorRef.
 * one_time_keys is required when reading, while timeout may be null or absent.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeysClaimBodyJsonAdapter(moshi: Moshi) : JsonAdapter<KeysClaimBody>() {
    /**
     * selectName returns the index into this list: 0 for timeout, 1 for one_time_keys and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeout",
            "one_time_keys")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "timeout")

    private val mapOfStringMapOfStringStringAdapter:
            JsonAdapter<Map<String, Map<String, String>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "oneTimeKeys")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<KeysClaimBody>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("KeysClaimBody").append(')') }

    override fun fromJson(reader: JsonReader): KeysClaimBody? {
        reader.beginObject()
        var timeout: Int? = null
        var oneTimeKeys: Map<String, Map<String, String>>? = null
        // All bits start set, and bit 0 is cleared when timeout is read, so -1 means timeout was
        // absent and -2 means it was present.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The adapter is nullable, so "timeout":null leaves timeout null but still
                    // counts as supplied.
                    timeout = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // A JSON null fails here at once, while a missing key is caught after the loop.
                1 -> oneTimeKeys = mapOfStringMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oneTimeKeys", "one_time_keys", reader)
            }
        }
        reader.endObject()
        // Example: {"timeout":30,"one_time_keys":{}} leaves mask at -2, so the primary constructor
        // receives 30.
        if (mask == -2) {
            return KeysClaimBody(timeout = timeout, oneTimeKeys = oneTimeKeys ?: throw Util.missingProperty("oneTimeKeys", "one_time_keys", reader))
        }

        // Optional fields were absent: use the synthetic constructor that applies default values
        val localConstructor: Constructor<KeysClaimBody> = constructorRef ?: KeysClaimBody::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // mask is still -1 here, and its set bit 0 makes the constructor use the declared default
        // for timeout; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                timeout,
                oneTimeKeys ?: throw Util.missingProperty("oneTimeKeys", "one_time_keys", reader),
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeysClaimBody?) {
        // Null values are rejected here, and a nullSafe wrapper is the way to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written; with a null timeout, Moshi's writer drops the pair unless
        // serializeNulls is enabled.
        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value_.timeout)
        writer.name("one_time_keys")
        mapOfStringMapOfStringStringAdapter.toJson(writer, value_.oneTimeKeys)
        writer.endObject()
    }
}
