/*
 * Converts a RoomKeyShareRequest to and from a JSON object with the keys action,
 * requesting_device_id, request_id and body, using Moshi. fromJson reads each known key into a
 * local and clears that key's bit in an int mask. It then calls the plain constructor when every
 * key was seen, and otherwise a reflective defaults constructor that fills in the parameters that
 * were not seen. That reflective constructor is looked up once and cached in constructorRef.
 * toJson always writes the four keys in the same fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RoomKeyShareRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomKeyShareRequest>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "requesting_device_id", "request_id", "body")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::
            class.java, emptySet(), "action")

    private val nullableRoomKeyRequestBodyAdapter: JsonAdapter<RoomKeyRequestBody?> =
            moshi.adapter(RoomKeyRequestBody::class.java, emptySet(), "body")

    /**
     * Volatile so a constructor cached by one thread is seen by the others; threads racing on the
     * first partial object may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<RoomKeyShareRequest>? = null

    /**
     * The capacity of 41 is the exact length of "GeneratedJsonAdapter(RoomKeyShareRequest)": 21 +
     * 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RoomKeyShareRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomKeyShareRequest {
        // A set bit means the constructor default is used for that parameter
        var mask0 = -1

        var action: String? = null
        var requestingDeviceId: String? = null
        var requestId: String? = null
        var roomKeyRequestBody: RoomKeyRequestBody? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                // Unknown keys return -1 and are skipped along with their value, so extra fields
                // never fail the parse.
                when (reader.selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        action = nullableStringAdapter.fromJson(this)
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // reaches the constructor as null instead of the default.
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
                        roomKeyRequestBody = nullableRoomKeyRequestBodyAdapter.fromJson(this)
                        mask0 = (mask0 and 8.inv())
                    }
                }
            }
            endObject()
        }

        return when {
            // With all four keys seen, -1 minus bits 1, 2, 4 and 8 is -16. If only action and body
            // arrive, the mask is -1 & ~1 & ~8 = -10, which leaves bits 2 and 4 set so
            // requestingDeviceId and requestId take their defaults.
            mask0 == -16 ->
                RoomKeyShareRequest(action, requestingDeviceId, requestId, roomKeyRequestBody)
            else -> {
                val localConstructor = constructorRef
                        ?: RoomKeyShareRequest::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java, String::class.java,
                                RoomKeyRequestBody::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                                .also { constructorRef = it }
                // The trailing null fills the marker parameter that identifies the synthetic
                // defaults constructor, and mask0 tells it which arguments to replace.
                localConstructor.newInstance(action, requestingDeviceId, requestId, roomKeyRequestBody,
                        mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomKeyShareRequest?) {
        // A null value throws instead of writing JSON null; wrapping the adapter in nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("action")
            // A null field is passed to the writer as a null value, which is written or dropped
            // along with its name depending on the writer's serializeNulls setting.
            nullableStringAdapter.toJson(writer, value_.action)
            writer.name("requesting_device_id")
            nullableStringAdapter.toJson(writer, value_.requestingDeviceId)
            writer.name("request_id")
            nullableStringAdapter.toJson(writer, value_.requestId)
            writer.name("body")
            nullableRoomKeyRequestBodyAdapter.toJson(writer, value_.body)
            writer.endObject()
        }
    }
}
