/*
 * Converts KeyVerificationKey to and from a JSON object with "transaction_id" and "key", sharing
 * one nullable string adapter for both. fromJson tracks in a two-bit mask which keys were read.
 * When both were seen it calls the constructor directly. Otherwise it uses a reflective
 * constructor, cached after the first lookup, that applies defaults to the missing ones. toJson
 * writes both names in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyVerificationKeyJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationKey>() {
    /**
     * selectName yields 0 for "transaction_id" and 1 for "key"; the when branches and mask bits
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id", "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    @Volatile
    private var constructorRef: Constructor<KeyVerificationKey>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("KeyVerificationKey").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyVerificationKey {
        var transactionId: String? = null
        var key: String? = null
        // Every bit starts set, and a set bit left at the end means that parameter was absent and
        // should be defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read gives 0xfffffffc. If only "key" is present, the mask becomes -1 & ~2 =
        // 0xfffffffd, and transactionId falls back to its default on the reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            KeyVerificationKey(
                    transactionId = transactionId,
                    key = key
            )
        } else {
            // Arguments are the two strings, the mask and a null marker; a concurrent first call
            // may repeat the lookup, but any thread stores the same constructor.
            val localConstructor: Constructor<KeyVerificationKey> = this.constructorRef ?:
                    KeyVerificationKey::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    transactionId,
                    key,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyVerificationKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("key")
        // Both names are written even when a value is null; whether they reach the output then
        // depends on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
