/*
 * Converts EncryptedMessage objects to and from JSON objects keyed algorithm, sender_key and
 * ciphertext, where ciphertext is a map from strings to arbitrary values. fromJson tracks in mask0
 * which keys it saw. When all three appeared it calls the primary constructor; otherwise it calls
 * a cached synthetic default-argument constructor that fills in the missing ones. toJson writes
 * the three keys in the same order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EncryptedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "sender_key",
            "ciphertext")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "algorithm")

    /**
     * The map values are typed as Object, so Moshi's standard adapter reads them as nested maps,
     * lists, strings, doubles, booleans or null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Object::class.java),
            emptySet(), "cipherText")

    @Volatile
    private var constructorRef: Constructor<EncryptedMessage>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EncryptedMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): EncryptedMessage {
        var algorithm: String? = null
        var senderKey: String? = null
        var cipherText: Map<String, Any?>? = null
        // The bits are algorithm 1, sender_key 2 and ciphertext 4. Any bit still set marks a
        // parameter that will take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    algorithm = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    senderKey = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    cipherText = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
            }
        }
        reader.endObject()
        // -1 with 7 cleared is -8, reached only when all three keys were present, even if some of
        // them held JSON null.
        return if (mask0 == (-8)) {
            @Suppress("UNCHECKED_CAST")
            EncryptedMessage(
                    algorithm = algorithm,
                    senderKey = senderKey,
                    cipherText = cipherText
            )
        } else {
            // Looked up once and kept in constructorRef. The signature is the three property types
            // followed by the Int mask and the marker class.
            val localConstructor: Constructor<EncryptedMessage> = this.constructorRef ?:
            EncryptedMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, when only ciphertext is present, mask0 is -1 & ~4 = -5, so algorithm
            // and senderKey take their defaults. The final null fills the marker slot.
            localConstructor.newInstance(algorithm,
                    senderKey,
                    cipherText,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EncryptedMessage?) {
        if (value_ == null) {
            // A null value throws; nullSafe() wraps the adapter to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithm")
        this.nullableStringAdapter.toJson(writer, value_.algorithm)
        writer.name("sender_key")
        this.nullableStringAdapter.toJson(writer, value_.senderKey)
        writer.name("ciphertext")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.cipherText)
        writer.endObject()
    }
}
