/*
 * Converts MessageOptionsContent to and from a JSON object with Moshi, mapping msgtype, type,
 * body, label, m.relates_to, options and m.new_content to its seven properties. fromJson collects
 * values in any key order and tracks in a bit mask which of msgtype, type, m.relates_to, options
 * and m.new_content appeared; body and label have no mask bit. When all five appeared it calls the
 * primary constructor. Otherwise it hands the mask to a reflectively found defaults constructor,
 * which it caches in constructorRef. toJson writes all seven keys in a fixed order through the
 * delegate adapters.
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

class MessageOptionsContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageOptionsContent>() {
    /**
     * The capacity 43 equals the length of the built text,
     * GeneratedJsonAdapter(MessageOptionsContent).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MessageOptionsContent").append(')')
    }

    /**
     * The index order here fixes the branch numbers 0 to 6 in fromJson; an unknown name yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msgtype",
            "type",
            "body",
            "label",
            "m.relates_to",
            "options",
            "m.new_content",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "msgType",
        )

    /**
     * Shared by optionType and label; the JSON key type maps to optionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "optionType",
        )

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
        moshi.adapter<RelationDefaultContent?>(
            RelationDefaultContent::class.java,
            emptySet(),
            "relatesTo",
        )

    /**
     * Parses the options array, passing each element through Moshi's adapter for OptionItem.
     */
    private val nullableListOfOptionItemAdapter: JsonAdapter<List<OptionItem>?> =
        moshi.adapter<List<OptionItem>?>(
            Types.newParameterizedType(
                List::class.java,
                OptionItem::class.java,
            ),
            emptySet(),
            "options",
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
     * Cached defaults constructor, filled on first need; concurrent first calls may each look it
     * up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MessageOptionsContent>? = null

    override fun fromJson(reader: JsonReader): MessageOptionsContent {
        var msgType: String? = null
        var optionType: String? = null
        var body: String? = null
        var label: String? = null
        var relatesTo: RelationDefaultContent? = null
        var options: List<OptionItem>? = null
        var newContent: Map<String, Any?>? = null
        // Bits 0, 1, 4, 5 and 6 are cleared as their keys are read, even when the value is null;
        // bits 2 and 3 always stay set because body and label are never marked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options names the field, since the local options declared above shadows it.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the notice adapter, msgtype has a mask bit here, so an absent msgtype
                    // is left to the class default while an explicit null throws.
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    optionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                3 -> {
                    // label has no mask bit, so an absent label reaches the constructor as null
                    // rather than as a default.
                    label = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    options = nullableListOfOptionItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present in the JSON
        if (mask0 == 0xffffff8c.toInt()) {
            // msgType is non-null on this path, because bit 0 is cleared only after a non-null
            // msgtype was read, so the cast below cannot fail.
            return MessageOptionsContent(
                msgType = msgType as String,
                optionType = optionType,
                body = body ?: throw Util.missingProperty("body", "body", reader),
                label = label,
                relatesTo = relatesTo,
                options = options,
                newContent = newContent,
            )
        } else {
            // Example: JSON with msgtype, body and options gives mask0 0xffffffde, where bits 1, 4
            // and 6 remain set, so optionType, relatesTo and newContent take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MessageOptionsContent> = this.constructorRef ?: MessageOptionsContent::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                RelationDefaultContent::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // msgType may be null here when msgtype was absent; bit 0 is then still set, so the
            // defaults constructor replaces it. A missing body still throws missingProperty, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                msgType,
                optionType,
                body ?: throw Util.missingProperty("body", "body", reader),
                label,
                relatesTo,
                options,
                newContent,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MessageOptionsContent?,
    ) {
        // A null value is rejected rather than written; callers that need null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, null values included; whether
        // null-valued names appear follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.optionType)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.name("options")
        nullableListOfOptionItemAdapter.toJson(writer, value_.options)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)
        writer.endObject()
    }
}
