/*
 * Maps ReactionInfo to and from a JSON object with rel_type, event_id, key, m.in_reply_to and
 * option. fromJson reads each known key through a delegate adapter and requires event_id and key
 * once the object is closed. A mask tracks whether the two defaulted fields, m.in_reply_to and
 * option, were seen, and it selects the direct constructor or a cached reflective one. toJson
 * writes all five names in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReactionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "rel_type",
            "event_id",
            "key",
            "m.in_reply_to",
            "option")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")
    /**
     * Non-null delegate shared by event_id and key, the two required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")
    private val nullableReplyToContentAdapter: JsonAdapter<ReplyToContent?> =
            moshi.adapter(ReplyToContent::class.java, emptySet(), "inReplyTo")
    /**
     * The boxed Int type lets a JSON null become a null option, which a primitive Int could not
     * hold.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "option")

    @Volatile
    private var constructorRef: Constructor<ReactionInfo>? = null

    /**
     * Capacity 34 is the label's exact length: 20 + 1 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ReactionInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ReactionInfo {
        // Only bits 3 (m.in_reply_to) and 4 (option) are ever cleared; type, eventId and key have
        // no bit.
        var mask = -1
        var type: String? = null
        var eventId: String? = null
        var key: String? = null
        var inReplyTo: ReplyToContent? = null
        var option: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null is rejected here with unexpectedNull, while an absent
                    // key is only caught after endObject, as missingProperty.
                    eventId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                }

                2 -> {
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                }

                3 -> {
                    inReplyTo = nullableReplyToContentAdapter.fromJson(reader)
                    // $mask = $mask and 0xFFFFFFF7
                    mask = mask and -9
                }

                4 -> {
                    // A JSON null still clears bit 4, so option becomes null rather than its
                    // default.
                    option = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and 0xFFFFFFEF
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // -1 minus 8 and 16 gives -25, meaning both defaulted keys were read. Example: an object
        // with only event_id and key leaves mask at -1, and the reflective call passes -1 so
        // inReplyTo and option take their defaults.
        return if (mask == -25) {
            // All parameters with defaults are set, invoke the constructor directly
            ReactionInfo(
                    type = type,
                    eventId = eventId
                            ?: throw Util.missingProperty("eventId", "event_id", reader),
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    inReplyTo = inReplyTo,
                    option = option
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ReactionInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ReplyToContent::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The required-field checks repeat because this path also needs non-null eventId and
            // key; option goes in boxed, matching the Int object type in the lookup above.
            localConstructor.newInstance(
                    type,
                    eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
                    key ?: throw Util.missingProperty("key", "key", reader),
                    inReplyTo,
                    option,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReactionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // As with VideoInfo, whether an entry with a null value is written depends on the writer's
        // serializeNulls setting.
        writer.name("rel_type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("m.in_reply_to")
        nullableReplyToContentAdapter.toJson(writer, value_.inReplyTo)
        writer.name("option")
        nullableIntAdapter.toJson(writer, value_.option)
        writer.endObject()
    }
}
