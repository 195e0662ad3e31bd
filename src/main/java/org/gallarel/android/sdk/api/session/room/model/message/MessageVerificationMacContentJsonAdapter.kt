/*
 * Maps MessageVerificationMacContent to and from a JSON object with "mac" (a string-to-string
 * map), "keys" and "m.relates_to", reading and writing each value through a nullable adapter from
 * the supplied Moshi. fromJson records in a bit mask which of "mac" and "keys" appeared. When both
 * are present it calls the constructor directly; otherwise it uses a cached reflective constructor
 * that supplies the declared defaults. toJson emits all three names in a fixed order and refuses a
 * null value.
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

class MessageVerificationMacContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationMacContent>() {
    /**
     * selectName returns the position in this list: "mac" 0, "keys" 1 and "m.relates_to" 2,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mac", "keys", "m.relates_to")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "mac")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "keys")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    @Volatile
    private var constructorRef: Constructor<MessageVerificationMacContent>? = null

    override fun toString() = "GeneratedJsonAdapter(MessageVerificationMacContent)"

    override fun fromJson(reader: JsonReader): MessageVerificationMacContent {
        var mac: Map<String, String>? = null
        var keys: String? = null
        var relatesTo: RelationDefaultContent? = null
        // Bit 0 stands for mac and bit 1 for keys. With both present the mask becomes -4; with
        // only mac it is -2; with only keys it is -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mac = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    keys = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                // relatesTo clears no bit, so its absence alone never sends construction down the
                // reflective path.
                2 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // An unknown name is left unconsumed by selectName, so it is skipped before
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        return if (mask0 == -4) {
            MessageVerificationMacContent(
                    mac = mac,
                    keys = keys,
                    relatesTo = relatesTo)
        } else {
            val constructorRef = this.constructorRef
                    ?: MessageVerificationMacContent::class.java.getDeclaredConstructor(Map::class.java, String::class.java, RelationDefaultContent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .apply { this@MessageVerificationMacContentJsonAdapter.constructorRef = this }
            constructorRef.newInstance(mac, keys, relatesTo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageVerificationMacContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mac")
        // Null properties go to the nullable adapters, which write JSON null; whether the name
        // stays in the output then depends on the writer's serializeNulls setting.
        nullableMapOfStringStringAdapter.toJson(writer, value_.mac)
        writer.name("keys")
        nullableStringAdapter.toJson(writer, value_.keys)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.endObject()
    }
}
