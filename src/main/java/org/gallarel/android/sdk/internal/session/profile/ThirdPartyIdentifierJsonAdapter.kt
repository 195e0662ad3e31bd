/*
 * Converts ThirdPartyIdentifier to and from a JSON object with the keys medium, address,
 * validated_at and added_at, all optional and nullable. fromJson reads medium and address as
 * strings and the two timestamps as untyped values, clearing one bit of mask0 for each key it
 * sees. When all four keys appeared, it calls the constructor directly. Otherwise it uses a cached
 * reflective constructor, and the class supplies the missing values. toJson writes all four keys
 * in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThirdPartyIdentifierJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyIdentifier>() {
    private val options: JsonReader.Options = JsonReader.Options.of("medium",
            "address",
            "validated_at",
            "added_at")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "medium")

    /**
     * Reads whatever JSON value the timestamp keys hold as a plain object, without mapping it to
     * any specific type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "validatedAt")

    /**
     * Looked up on the first read that lacks any of the four keys, then reused for later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ThirdPartyIdentifier>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ThirdPartyIdentifier"})"

    override fun fromJson(reader: JsonReader): ThirdPartyIdentifier {
        var medium: String? = null
        var address: String? = null
        var validatedAt: Any? = null
        var addedAt: Any? = null
        // Cleared bits mark the optional properties that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // Bits 0 to 3 stand for medium, address, validated_at and added_at in that order; a
            // present key clears its bit even when its value is null.
            0 -> {
                medium = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                address = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                validatedAt = nullableAnyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                addedAt = nullableAnyAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
            }
            }
        }
        reader.endObject()
        // Example: all four keys clear bits 0 to 3, giving 0xfffffff0, so this branch runs. With
        // only medium and address, the mask is 0xfffffffc, so the else branch runs, and the
        // still-set bits 2 and 3 pick defaults for validatedAt and addedAt.
        if (mask0 == 0xfffffff0.toInt()) {
            return ThirdPartyIdentifier(
                medium = medium,
                address = address,
                validatedAt = validatedAt,
                addedAt = addedAt
            )
        } else {
            // Missing optional properties are filled in by the synthetic default-arguments constructor
            val localConstructor: Constructor<ThirdPartyIdentifier> =
                this.constructorRef ?:
                ThirdPartyIdentifier::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                medium,
                address,
                validatedAt,
                addedAt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThirdPartyIdentifier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medium")
        nullableStringAdapter.toJson(writer, value_.medium)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("validated_at")
        nullableAnyAdapter.toJson(writer, value_.validatedAt)
        writer.name("added_at")
        nullableAnyAdapter.toJson(writer, value_.addedAt)
        writer.endObject()
    }
}
