/*
 * Converts KeysQueryBody to and from JSON with Moshi, matching the JSON names timeout, device_keys
 * and token to the constructor parameters. fromJson reads the fields in any order through the
 * nested adapters. A bit mask records which defaulted parameters appeared. The object is then
 * built either with the plain constructor or with the Kotlin default-argument constructor, found
 * by reflection and cached in constructorRef. toJson writes the same three names back.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class KeysQueryBodyJsonAdapter(moshi: Moshi) : JsonAdapter<KeysQueryBody>() {

    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns, so reordering names
     * means changing the when branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeout", "device_keys", "token")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "timeout")

    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)),
        emptySet(), "deviceKeys")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * A thread that finds this null looks up the constructor and stores it, and later calls reuse
     * the stored one.
     */
    @Volatile
    private var constructorRef: Constructor<KeysQueryBody>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("KeysQueryBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): KeysQueryBody {
        var timeout: Int? = null
        var deviceKeys: Map<String, List<String>>? = null
        var token: String? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a listed name, or -1 for any other name, whose name
            // and value are skipped so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timeout = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 0, so null replaces the constructor
                    // default for timeout.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    deviceKeys = mapOfStringListOfStringAdapter.fromJson(reader)
                    // deviceKeys has no default and no mask bit, so a JSON null is rejected here,
                    // while a missing key is caught later by missingProperty.
                    if (deviceKeys == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("deviceKeys", "device_keys", reader)
                    }
                }
                2 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -6 is all bits set except bits 0 and 2, meaning both timeout and token appeared, so no
        // default is needed and the plain constructor suffices.
        if (mask0 == -6) {
            @Suppress("UNCHECKED_CAST")
            return KeysQueryBody(
                    timeout = timeout,
                    deviceKeys = deviceKeys ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceKeys", "device_keys", reader),
                    token = token
            )
        } else {
            // Otherwise the synthetic constructor takes mask0, and its still-set bits choose
            // defaults. For example, JSON with only device_keys leaves mask0 at -1, so timeout and
            // token both take their defaults.
            val localConstructor: Constructor<KeysQueryBody> = constructorRef ?: KeysQueryBody::class.java.getDeclaredConstructor(Int::class.javaObjectType, Map::class.java, String::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            return localConstructor.newInstance(timeout,
                    deviceKeys ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceKeys", "device_keys", reader), token, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeysQueryBody?) {
        // A null body is rejected here, and callers needing nulls wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null, and the writer's serializeNulls
        // setting decides whether such pairs appear.
        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value_.timeout)
        writer.name("device_keys")
        mapOfStringListOfStringAdapter.toJson(writer, value_.deviceKeys)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
