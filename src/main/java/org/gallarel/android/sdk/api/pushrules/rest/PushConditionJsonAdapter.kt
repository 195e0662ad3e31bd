/*
 * Converts push conditions between JSON and objects through Moshi, where kind is required and key,
 * pattern and is are optional strings. fromJson reads each matched name into a local and clears a
 * mask bit for each optional one it sees. After the object ends it uses the plain constructor when
 * all three optional keys were present, or else a cached reflective default-argument constructor.
 * toJson writes all four keys in a fixed order.
 */
package org.gallarel.android.sdk.api.pushrules.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushConditionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PushCondition>() {
    /**
     * The JSON name is maps to the property iz; the list order gives the when branch numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "key", "pattern", "is")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "kind"
    )

    /**
     * This one nullable string adapter reads and writes key, pattern and is alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "key"
    )

    @Volatile
    private var constructorRef: Constructor<PushCondition>? = null

    /**
     * Capacity 35 equals the built text: 21 for the prefix, 13 for the type name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PushCondition").append(')')
    }

    override fun fromJson(reader: JsonReader): PushCondition {
        reader.beginObject()
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        var kind: String? = null
        var key: String? = null
        var pattern: String? = null
        var iz: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for kind throws at once; a missing kind only fails when the
                // constructor arguments are built.
                0 ->
                    kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind",
                            "kind", reader)
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    pattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    iz = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 3 from -1 removes 2, 4 and 8, leaving -15, so this branch runs
        // only when key, pattern and is were all read, even as null.
        if (mask0 == -15) {
            return PushCondition(
                    kind ?: throw Util.missingProperty("kind", "kind", reader),
                    key,
                    pattern,
                    iz
            )
        }
        // Some optional properties are missing: the synthetic default constructor fills them in
        val localConstructor: Constructor<PushCondition> = this.constructorRef
                ?: PushCondition::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: if only key is present, bit 1 is cleared and the mask is -3, so bits 2 and 3
        // make pattern and iz take their defaults.
        return localConstructor.newInstance(
                kind ?: throw Util.missingProperty("kind", "kind", reader),
                key,
                pattern,
                iz,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushCondition?) {
        // A null condition is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value_.pattern)
        writer.name("is")
        nullableStringAdapter.toJson(writer, value_.iz)
        writer.endObject()
    }
}
