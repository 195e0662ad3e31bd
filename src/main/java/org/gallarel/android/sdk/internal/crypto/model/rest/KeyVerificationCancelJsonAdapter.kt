/*
 * Reads and writes KeyVerificationCancel as a JSON object with "transaction_id", "code" and
 * "reason", all three through one nullable string adapter. While reading, a three-bit mask records
 * which keys appeared. The mask decides whether the object is built directly or through a cached
 * reflective constructor that fills the missing fields with their defaults. Writing always emits
 * the three names in the same order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyVerificationCancelJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationCancel>() {
    /**
     * Indices 0, 1 and 2 from selectName map to these names in this order, which the mask bits 1,
     * 2 and 4 follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id", "code", "reason")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    @Volatile
    private var constructorRef: Constructor<KeyVerificationCancel>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KeyVerificationCancel").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyVerificationCancel {
        var transactionId: String? = null
        var code: String? = null
        var reason: String? = null
        // All bits start set; bit 1 is cleared for transaction_id, bit 2 for code and bit 4 for
        // reason.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Names not in options come back as -1; the name and its whole value, even a
                    // nested object, are skipped so that reading stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys seen gives 0xfffffff8. If only "code" arrives, the mask is -1 & ~2 =
        // 0xfffffffd, so transactionId and reason take their constructor defaults through the
        // reflective path.
        return if (mask0 == 0xfffffff8.toInt()) {
            KeyVerificationCancel(
                    transactionId = transactionId,
                    code = code,
                    reason = reason
            )
        } else {
            // The cached constructor takes the three strings, the int mask and a marker argument
            // passed as null; the field is volatile so that other threads see the cached value.
            val localConstructor: Constructor<KeyVerificationCancel> = this.constructorRef ?:
                    KeyVerificationCancel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    transactionId,
                    code,
                    reason,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyVerificationCancel?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers that need null must use the
            // nullSafe wrapper, which handles it before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        // Null fields are handed to the writer as nulls, and whether the name then appears depends
        // on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
