/*
 * Converts GossipingDefaultContent objects to and from JSON objects keyed action,
 * requesting_device_id and m.request_id. fromJson clears a bit in mask0 only for m.request_id. It
 * then builds the object through the primary constructor when that key was seen, or else through a
 * synthetic constructor looked up once and cached. toJson writes all three keys in order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GossipingDefaultContentJsonAdapter(moshi: Moshi) : JsonAdapter<GossipingDefaultContent>() {
    /**
     * m.request_id is matched as a single literal key name; the dot carries no nesting.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "requesting_device_id",
            "m.request_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<GossipingDefaultContent>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GossipingDefaultContent").append(')')
    }

    override fun fromJson(reader: JsonReader): GossipingDefaultContent {
        var action: String? = null
        var requestingDeviceId: String? = null
        var requestID: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // These two branches store their values without touching mask0.
                0 -> action = this.nullableStringAdapter.fromJson(reader)
                1 -> requestingDeviceId = this.nullableStringAdapter.fromJson(reader)
                // m.request_id is the only key that clears a bit, the one with value 4.
                2 -> {
                    requestID = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
            }
        }
        reader.endObject()
        // -1 with 4 cleared is -5, so this branch is chosen exactly when m.request_id appeared;
        // action and requesting_device_id do not affect the choice.
        return if (mask0 == (-5)) {
            GossipingDefaultContent(
                    action = action,
                    requestingDeviceId = requestingDeviceId,
                    requestId = requestID
            )
        } else {
            // Reached when m.request_id was absent. The signature is three Strings followed by the
            // Int mask and the marker class.
            val localConstructor: Constructor<GossipingDefaultContent> = this.constructorRef ?:
            GossipingDefaultContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(action,
                    requestingDeviceId,
                    requestID,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GossipingDefaultContent?) {
        // A null value throws; callers writing null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order matches options, and the requestId property is written under m.request_id.
        writer.beginObject()
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)
        writer.name("requesting_device_id")
        this.nullableStringAdapter.toJson(writer, value_.requestingDeviceId)
        writer.name("m.request_id")
        this.nullableStringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
