/*
 * Reads and writes KeyVerificationDone, whose only JSON key is "transaction_id". A one-bit mask
 * tells fromJson whether that key was present. If it was, the object is built directly. If not, a
 * cached reflective constructor is used so that the field keeps its default.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyVerificationDoneJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationDone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    @Volatile
    private var constructorRef: Constructor<KeyVerificationDone>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("KeyVerificationDone").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyVerificationDone {
        var transactionId: String? = null
        // Bit 1 is cleared once "transaction_id" has been read, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A payload with the key gives -1 & ~1 = 0xfffffffe and the direct constructor; an empty
        // object {} leaves -1 and goes to the defaults constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            KeyVerificationDone(
                    transactionId = transactionId
            )
        } else {
            // The signature is the string, the int mask and a marker; the lookup is cached in
            // constructorRef after the first miss.
            val localConstructor: Constructor<KeyVerificationDone> = this.constructorRef ?:
                    KeyVerificationDone::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    transactionId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyVerificationDone?) {
        if (value_ == null) {
            // A null top-level value fails here; wrapping the adapter with nullSafe handles null
            // before this check.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.endObject()
    }
}
