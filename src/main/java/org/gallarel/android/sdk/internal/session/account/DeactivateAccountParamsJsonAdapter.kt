/*
 * Converts DeactivateAccountParams to and from a JSON object with the keys "erase" and "auth".
 * Erase is a required non-null Boolean, and auth is an optional map of arbitrary JSON values.
 * While reading, a bit mask records whether auth appeared. If it did, the primary constructor is
 * called; otherwise the reflective defaults-aware constructor is called so auth takes its Kotlin
 * default.
 */
package org.gallarel.android.sdk.internal.session.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeactivateAccountParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeactivateAccountParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("erase", "auth")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "erase")

    /**
     * Builds the type Map<String, ? extends Object>, so each map value is read by whichever
     * adapter fits its JSON type.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.subtypeOf(Any::class.java)), emptySet(), "auth")

    @Volatile
    private var constructorRef: Constructor<DeactivateAccountParams>? = null

    override fun fromJson(reader: JsonReader): DeactivateAccountParams {
        var erase: Boolean? = null
        var auth: Map<String, Any?>? = null
        // Each bit still set in mask0 marks a parameter left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for erase throws here, while a missing key is caught later by
                    // missingProperty. Erase leaves mask0 unchanged because it has no default.
                    erase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("erase", "erase", reader)
                }
                1 -> {
                    auth = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 1 is ever cleared, so -1 and ~2, which is -3, means auth was present. Without
        // auth, mask0 stays -1 and the constructor supplies auth's default.
        if (mask0 == -3) {
            return DeactivateAccountParams(erase ?: throw Util.missingProperty("erase", "erase", reader), auth)
        } else {
            val localConstructor: Constructor<DeactivateAccountParams> = this.constructorRef ?:
                DeactivateAccountParams::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(erase ?: throw Util.missingProperty("erase", "erase", reader), auth, mask0, null)
        }
    }

    /**
     * Both keys are written every time, and a null auth is passed to the nullable map adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DeactivateAccountParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("erase")
        booleanAdapter.toJson(writer, value_.erase)

        writer.name("auth")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.auth)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("DeactivateAccountParams").append(')')
        }
    }
}
