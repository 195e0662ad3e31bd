/*
 * Converts KeyVerificationRequest to and from a JSON object with the keys from_device, methods,
 * timestamp and transaction_id, using Moshi. fromJson requires methods to be present and non-null
 * and reads the other fields as nullable. A bit mask for transaction_id chooses between the
 * primary constructor and a reflected defaults constructor, which is kept in constructorRef.
 * toJson writes all four fields back through the same delegate adapters.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationRequest>() {
    private val options = JsonReader.Options.of("from_device",
            "methods",
            "timestamp",
            "transaction_id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "fromDevice")
    /**
     * Non-nullable list adapter, because methods is the only field that may not be null.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "methods")
    /**
     * Uses the boxed Long type so that a JSON null maps to null and matches the constructor's Long
     * parameter.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "timestamp")
    @Volatile
    private var constructorRef: Constructor<KeyVerificationRequest>? = null

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("KeyVerificationRequest")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): KeyVerificationRequest {
        // Bit 3 (value 8) is cleared when transaction_id is read; the other fields never touch the
        // mask.
        var mask0 = -1
        var fromDevice: String? = null
        var methods: List<String>? = null
        var timestamp: Long? = null
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fromDevice = nullableStringAdapter.fromJson(reader)
                // A methods key that is present but null fails here with unexpectedNull; a methods
                // key that is absent is caught later by missingProperty.
                1 -> methods = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("methods", "methods", reader)
                2 -> timestamp = nullableLongAdapter.fromJson(reader)
                3 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties present: call the primary constructor, otherwise the synthetic defaults one
        return if (mask0 == -9) {
            KeyVerificationRequest(
                    fromDevice = fromDevice,
                    methods = methods
                            ?: throw Util.missingProperty("methods", "methods", reader),
                    timestamp = timestamp,
                    transactionId = transactionId
            )
        } else {
            // The constructor is looked up by the four property types, followed by the Int mask
            // and the marker type; newInstance below passes null for the marker.
            val localConstructor: Constructor<KeyVerificationRequest> =
                    this.constructorRef ?: KeyVerificationRequest::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java,
                            Long::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // methods is checked again here because this path runs whenever transaction_id is
            // absent, and methods may still be missing.
            localConstructor.newInstance(fromDevice,
                    methods ?: throw Util.missingProperty("methods", "methods", reader),
                    timestamp, transactionId,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyVerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_device")
        nullableStringAdapter.toJson(writer, value_.fromDevice)
        writer.name("methods")
        listOfStringAdapter.toJson(writer, value_.methods)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.endObject()
    }
}
