/*
 * Reads and writes MessageVerificationReadyContent as a JSON object with "from_device", "methods"
 * (a list of strings) and "m.relates_to", delegating each value to a nullable adapter from the
 * supplied Moshi. While fromJson scans the object, it clears a mask bit for each of the two
 * defaulted fields it finds. If both were found it calls the constructor directly; otherwise it
 * calls a reflective constructor, found once and kept in constructorRef, that fills in the missing
 * defaults. toJson writes the three fields in a fixed order and throws on a null value.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

class MessageVerificationReadyContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationReadyContent>() {
    /**
     * The list order gives selectName's result: "from_device" 0, "methods" 1, "m.relates_to" 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_device", "methods", "m.relates_to")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fromDevice")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "methods")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    @Volatile
    private var constructorRef: Constructor<MessageVerificationReadyContent>? = null

    override fun toString() = "GeneratedJsonAdapter(MessageVerificationReadyContent)"

    override fun fromJson(reader: JsonReader): MessageVerificationReadyContent {
        var fromDevice: String? = null
        var methods: List<String>? = null
        var relatesTo: RelationDefaultContent? = null
        // Bit 0 tracks fromDevice and bit 1 tracks methods. For example, an object holding only
        // "methods" clears just bit 1, giving -3, so fromDevice takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fromDevice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    methods = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                // relatesTo has no mask bit, so whether it appears does not affect which
                // constructor runs.
                2 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown fields are dropped: the unconsumed name is skipped, then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        return if (mask0 == -4) {
            MessageVerificationReadyContent(
                    fromDevice = fromDevice,
                    methods = methods,
                    relatesTo = relatesTo)
        } else {
            // Lookup happens only while the cache is empty; after the first success the stored
            // constructor is reused.
            val constructorRef = this.constructorRef
                    ?: MessageVerificationReadyContent::class.java.getDeclaredConstructor(String::class.java, List::class.java, RelationDefaultContent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .apply { this@MessageVerificationReadyContentJsonAdapter.constructorRef = this }
            // Arguments follow the constructor's declared order, then the mask and a null marker;
            // nulls for absent fields are ignored where their bit is still set.
            constructorRef.newInstance(fromDevice, methods, relatesTo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageVerificationReadyContent?) {
        if (value_ == null) {
            // Nullable values must be handled by wrapping this adapter with nullSafe(), which
            // deals with null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_device")
        nullableStringAdapter.toJson(writer, value_.fromDevice)
        writer.name("methods")
        nullableListOfStringAdapter.toJson(writer, value_.methods)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.endObject()
    }
}
