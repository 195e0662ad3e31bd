/*
 * Converts KeyVerificationMac to and from a JSON object with the keys transaction_id, mac and
 * keys, using Moshi. fromJson reads the fields in any order into locals and skips unknown keys. It
 * records in a bit mask which fields appeared, then uses the primary constructor when all of them
 * did and a reflected defaults constructor otherwise. toJson writes the three fields back through
 * the same delegate adapters, and the reflected constructor is looked up once and kept in
 * constructorRef.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyVerificationMacJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationMac>() {
    /**
     * The index of each name here is what selectName returns, so branches 0 to 2 in fromJson
     * depend on this order.
     */
    private val options = JsonReader.Options.of("transaction_id",
            "mac",
            "keys")
    /**
     * Shared by transaction_id and keys, which are both nullable strings.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "transactionId")
    private val nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java),
            emptySet(), "mac")
    /**
     * Set on the first read that lacks a field and reused after that; volatile so other threads
     * see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<KeyVerificationMac>? = null

    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("KeyVerificationMac")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): KeyVerificationMac {
        var transactionId: String? = null
        var mac: Map<String, String>? = null
        var keys: String? = null
        reader.beginObject()
        // All bits start set, and each field seen clears its own bit: transaction_id bit 0, mac
        // bit 1, keys bit 2. A JSON null still clears the bit, so null is passed on rather than
        // the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mac = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    keys = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties present: call the primary constructor, otherwise the synthetic defaults one
        return if (mask0 == -8) {
            KeyVerificationMac(
                    transactionId = transactionId,
                    mac = mac,
                    keys = keys
            )
        } else {
            val localConstructor: Constructor<KeyVerificationMac> =
                    this.constructorRef ?: KeyVerificationMac::class.java.getDeclaredConstructor(String::class.java,
                            Map::class.java, String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: a body with only mac leaves mask0 = -3, so bits 0 and 2 are still set and
            // transactionId and keys take their defaults; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(transactionId, mac, keys, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyVerificationMac?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written; whether a null value appears depends on the writer's
        // serializeNulls setting.
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("mac")
        nullableMapOfStringStringAdapter.toJson(writer, value_.mac)
        writer.name("keys")
        nullableStringAdapter.toJson(writer, value_.keys)
        writer.endObject()
    }
}
