/*
 * Converts a SecretShareRequest to and from a JSON object with the keys action,
 * requesting_device_id, request_id and name, where the name key maps to the secretName property.
 * fromJson collects the fields that are present and records which ones were seen in a bit mask. It
 * then calls the direct constructor when all four were seen, or the cached reflective defaults
 * constructor when any were missing. toJson writes the four keys back in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SecretShareRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecretShareRequest>() {
    /**
     * The indices 0 to 3 from selectName follow this order, and each index matches bit 1 << index
     * in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "requesting_device_id", "request_id", "name")

    /**
     * This one adapter decodes and encodes all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<SecretShareRequest>? = null

    /**
     * The capacity of 40 equals the length of "GeneratedJsonAdapter(SecretShareRequest)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SecretShareRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SecretShareRequest {
        // A set bit means the constructor default is used for that parameter
        var mask0 = -1

        var action: String? = null
        var requestingDeviceId: String? = null
        var requestId: String? = null
        var secretName: String? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        action = nullableStringAdapter.fromJson(this)
                        mask0 = (mask0 and 1.inv())
                    }
                    1 -> {
                        requestingDeviceId = nullableStringAdapter.fromJson(this)
                        mask0 = (mask0 and 2.inv())
                    }
                    2 -> {
                        requestId = nullableStringAdapter.fromJson(this)
                        mask0 = (mask0 and 4.inv())
                    }
                    3 -> {
                        // A name key holding JSON null still clears bit 8, so secretName becomes
                        // null rather than its constructor default.
                        secretName = nullableStringAdapter.fromJson(this)
                        mask0 = (mask0 and 8.inv())
                    }
                }
            }
            endObject()
        }

        return when {
            // Reading every key clears bits 1, 2, 4 and 8, leaving -16. A body holding only action
            // and request_id gives -1 & ~1 & ~4 = -6, so requestingDeviceId and secretName keep
            // their defaults.
            mask0 == -16 ->
                SecretShareRequest(action, requestingDeviceId, requestId, secretName)
            else -> {
                val localConstructor = constructorRef
                        ?: SecretShareRequest::class.java
                                .getDeclaredConstructor(String::class.java, String::class.java,
                                        String::class.java, String::class.java, Int::class.java,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                                .also { constructorRef = it }
                // The null is passed for the marker parameter, and mask0 selects which of the four
                // arguments the constructor replaces with defaults.
                localConstructor.newInstance(action, requestingDeviceId, requestId, secretName,
                        mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SecretShareRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("action")
            nullableStringAdapter.toJson(writer, value_.action)
            writer.name("requesting_device_id")
            nullableStringAdapter.toJson(writer, value_.requestingDeviceId)
            writer.name("request_id")
            nullableStringAdapter.toJson(writer, value_.requestId)
            writer.name("name")
            // The Kotlin property secretName is written under the JSON key name, which mirrors how
            // option 3 is read.
            nullableStringAdapter.toJson(writer, value_.secretName)
            writer.endObject()
        }
    }
}
