/*
 * Converts a ShareRequestCancellation to and from a JSON object with the keys action,
 * requesting_device_id and request_id. fromJson reads the fields that are present and clears one
 * mask bit for each key it sees. When all three keys appear, it uses the plain constructor;
 * otherwise it uses a reflective defaults constructor that is cached in constructorRef after its
 * first lookup. toJson writes the same three keys in order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShareRequestCancellationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareRequestCancellation>() {
    /**
     * The order here fixes the selectName indices 0 to 2 and the mask bits 1, 2 and 4 used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "requesting_device_id", "request_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")

    /**
     * Volatile so that every thread sees a cached constructor once one thread has stored it.
     */
    @Volatile
    private var constructorRef: Constructor<ShareRequestCancellation>? = null

    /**
     * The capacity of 46 equals the length of "GeneratedJsonAdapter(ShareRequestCancellation)": 21
     * + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ShareRequestCancellation").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareRequestCancellation {
        // A set bit means the constructor default is used for that parameter
        var mask0 = -1

        var action: String? = null
        var requestingDeviceId: String? = null
        var requestId: String? = null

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
                        // As with the other fields, an explicit JSON null still counts as present
                        // and overrides the default.
                        mask0 = (mask0 and 4.inv())
                    }
                }
            }
            endObject()
        }

        return when {
            // Seeing all three keys leaves -1 & ~7 = -8. If only request_id arrives, the mask is
            // -5, so bits 1 and 2 remain set and action and requestingDeviceId take their
            // defaults.
            mask0 == -8 ->
                ShareRequestCancellation(action, requestingDeviceId, requestId)
            else -> {
                // The lookup's parameter list must match the three properties, followed by the int
                // mask and the marker, or getDeclaredConstructor will fail.
                val localConstructor = constructorRef
                        ?: ShareRequestCancellation::class.java
                                .getDeclaredConstructor(String::class.java, String::class.java,
                                String::class.java, Int::class.java,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                                .also { constructorRef = it }
                localConstructor.newInstance(action, requestingDeviceId, requestId, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShareRequestCancellation?) {
        // A null value throws; wrap the adapter in nullSafe() to write null.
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
            writer.endObject()
        }
    }
}
