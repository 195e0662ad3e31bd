/*
 * Converts MessageNoticeContent to and from a JSON object with Moshi, mapping the keys msgtype,
 * body, format, formatted_body, m.relates_to and m.new_content to its properties. fromJson reads
 * keys in any order into locals and records in a bit mask which of the last four keys appeared. It
 * then builds the object in one of two ways: through the primary constructor when all four
 * appeared, or otherwise through a reflectively found defaults constructor that receives the mask.
 * toJson writes every key in a fixed order, and each property type goes through one delegate
 * adapter obtained from the Moshi instance at construction.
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

class MessageNoticeContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageNoticeContent>() {
    /**
     * The capacity 42 equals the length of the built text,
     * GeneratedJsonAdapter(MessageNoticeContent).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MessageNoticeContent").append(')')
    }

    /**
     * selectName returns the index of a matching name in this list, so the order here fixes the
     * branch numbers 0 to 5 in fromJson; an unknown name yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msgtype",
            "body",
            "format",
            "formatted_body",
            "m.relates_to",
            "m.new_content",
        )

    /**
     * Shared by msgType and body, which both reject a JSON null instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "msgType",
        )

    /**
     * Shared by format and formattedBody, which both accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "format",
        )

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
        moshi.adapter<RelationDefaultContent?>(
            RelationDefaultContent::class.java,
            emptySet(),
            "relatesTo",
        )

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter<Map<String, Any?>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "newContent",
        )

    /**
     * Defaults constructor, looked up on the first fromJson call that needs it and reused
     * afterwards; the volatile write makes it visible to other threads, and concurrent first calls
     * may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageNoticeContent>? = null

    override fun fromJson(reader: JsonReader): MessageNoticeContent {
        var msgType: String? = null
        var body: String? = null
        var format: String? = null
        var formattedBody: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any?>? = null
        // Starts with every bit set; bits 2 to 5 are cleared when format, formatted_body,
        // m.relates_to or m.new_content appear, even with a null value, so an explicit null is
        // kept while an absent key gets the class default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                {
                    // A JSON null here throws unexpectedNull; a repeated key overwrites the
                    // earlier value.
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                }
                1 ->
                {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                2 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    formattedBody = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present in the JSON
        if (mask0 == 0xffffffc3.toInt()) {
            return MessageNoticeContent(
                msgType = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                format = format,
                formattedBody = formattedBody,
                relatesTo = relatesTo,
                newContent = newContent,
            )
        } else {
            // Example: JSON with only msgtype, body and format gives mask0 0xfffffffb, where bits
            // 3, 4 and 5 stay set, so the defaults constructor substitutes defaults for
            // formattedBody, relatesTo and newContent. The last two parameter types are the mask
            // and the marker type that selects the defaults constructor.
            val localConstructor: Constructor<MessageNoticeContent> = this.constructorRef ?: MessageNoticeContent::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                RelationDefaultContent::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // A missing msgtype or body throws missingProperty here just as on the direct path;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                format,
                formattedBody,
                relatesTo,
                newContent,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MessageNoticeContent?,
    ) {
        // A null value is rejected rather than written; wrapping the adapter with nullSafe()
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written in a fixed order even when values are null; whether a
        // null-valued name appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("formatted_body")
        nullableStringAdapter.toJson(writer, value_.formattedBody)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)
        writer.endObject()
    }
}
