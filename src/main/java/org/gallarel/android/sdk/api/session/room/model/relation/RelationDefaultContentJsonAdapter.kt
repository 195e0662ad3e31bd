/*
 * Reads and writes RelationDefaultContent as a JSON object keyed rel_type, event_id, m.in_reply_to
 * and option, with each value handled by a nested adapter from Moshi. fromJson records in a bit
 * mask which of the defaulted keys appeared. When any of them is absent, it calls a defaults
 * constructor that it finds by reflection and caches in constructorRef.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [RelationDefaultContent].
 */
class RelationDefaultContentJsonAdapter(moshi: Moshi) : JsonAdapter<RelationDefaultContent>() {

    /**
     * The indices here are what selectName returns, and they must match branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rel_type",
            "event_id",
            "m.in_reply_to",
            "option")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableReplyToContentAdapter: JsonAdapter<ReplyToContent?> =
            moshi.adapter(ReplyToContent::class.java, emptySet(), "inReplyTo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "option")

    /**
     * The constructor is looked up on first need and cached; Volatile publishes it across threads,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RelationDefaultContent>? = null

    /**
     * Capacity 44 is the exact length of the result: 21 for the prefix, 22 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RelationDefaultContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RelationDefaultContent {
        var type: String? = null
        var eventId: String? = null
        var inReplyTo: ReplyToContent? = null
        var option: Int? = null
        // All bits start set, meaning "use the default"; bit 2 (inReplyTo) and bit 3 (option) are
        // cleared when their keys appear, even with a null value.
        var mask0 = -1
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
                    eventId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    inReplyTo = nullableReplyToContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    option = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()

        // Example: with only m.in_reply_to present, mask0 is 0xfffffffb, which differs from
        // 0xfffffff3, so the reflective path runs and option takes its default.
        @Suppress("USELESS_CAST")
        return if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RelationDefaultContent(
                    type = type,
                    eventId = eventId,
                    inReplyTo = inReplyTo,
                    option = option
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RelationDefaultContent> = this.constructorRef
                    ?: RelationDefaultContent::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, ReplyToContent::class.java, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace with defaults,
            // and the trailing null fills the marker parameter.
            localConstructor.newInstance(type,
                    eventId,
                    inReplyTo,
                    option,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelationDefaultContent?) {
        // A null value throws; callers wanting null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written for null values too, and whether they appear depends on the writer's
        // serializeNulls setting.
        writer.name("rel_type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("m.in_reply_to")
        nullableReplyToContentAdapter.toJson(writer, value_.inReplyTo)
        writer.name("option")
        nullableIntAdapter.toJson(writer, value_.option)
        writer.endObject()
    }
}
