/*
 * Converts KeyVerificationReady to and from a JSON object with the keys from_device, methods and
 * transaction_id, using Moshi. fromJson reads the keys in any order and skips unknown ones. Only
 * transaction_id is tracked in the bit mask, so it alone decides between the primary constructor
 * and a reflected defaults constructor, which is kept in constructorRef. toJson writes all three
 * fields back through the same delegate adapters.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyVerificationReadyJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationReady>() {
    /**
     * The order of these names fixes the selectName indices that fromJson matches.
     */
    private val options = JsonReader.Options.of("from_device",
            "methods",
            "transaction_id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "fromDevice")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "methods")
    @Volatile
    private var constructorRef: Constructor<KeyVerificationReady>? = null

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("KeyVerificationReady")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): KeyVerificationReady {
        var fromDevice: String? = null
        var methods: List<String>? = null
        var transactionId: String? = null
        // Only bit 2 (value 4) is ever cleared, when transaction_id is read; from_device and
        // methods leave the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fromDevice = nullableStringAdapter.fromJson(reader)
                1 -> methods = nullableListOfStringAdapter.fromJson(reader)
                2 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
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
        return if (mask0 == -5) {
            KeyVerificationReady(
                    fromDevice = fromDevice,
                    methods = methods,
                    transactionId = transactionId
            )
        } else {
            val localConstructor: Constructor<KeyVerificationReady> =
                    this.constructorRef ?: KeyVerificationReady::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: {"from_device":"A"} leaves mask0 = -1, so this path runs with fromDevice
            // set, methods null, and transactionId left to the constructor's default.
            localConstructor.newInstance(fromDevice, methods, transactionId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyVerificationReady?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_device")
        nullableStringAdapter.toJson(writer, value_.fromDevice)
        writer.name("methods")
        nullableListOfStringAdapter.toJson(writer, value_.methods)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.endObject()
    }
}
