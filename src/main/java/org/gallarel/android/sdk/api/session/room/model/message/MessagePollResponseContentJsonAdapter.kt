/*
 * Converts MessagePollResponseContent to and from a JSON object with Moshi, using four JSON names.
 * fromJson reads those names in any order into locals and records in a bit mask which defaulted
 * properties appeared. It then builds the result either through the plain constructor or, when any
 * default is still needed, through a reflectively found synthetic constructor that takes the mask.
 * toJson writes the names in a fixed order through the same delegate adapters, which are built
 * once per adapter instance.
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

class MessagePollResponseContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessagePollResponseContent>() {
    /**
     * selectName returns the position in this list, so the when branches below rely on this order:
     * 0 msgtype, 1 body, 2 m.relates_to, 3 m.new_content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body", "m.relates_to",
        "m.new_content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msgType"
        )

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent")

    /**
     * Caches the synthetic constructor after the first lookup; volatile makes a stored value
     * visible to other threads, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessagePollResponseContent>? = null

    /**
     * Capacity 48 is the exact length of GeneratedJsonAdapter(MessagePollResponseContent): 21 plus
     * 26 plus 1 characters.
     */
    override fun toString(): String = StringBuilder(48)
        .append("GeneratedJsonAdapter(").append("MessagePollResponseContent").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): MessagePollResponseContent {
        var msgType: String? = null
        var body: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any?>? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside the options give -1 and are skipped with their value; a repeated name
            // simply overwrites the earlier local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for msgtype throws here instead of falling back to the
                    // property default.
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                // body clears no mask bit, so a missing body is only detected after the whole
                // object has been read.
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff2 has bits 0, 2 and 3 cleared and bit 1 set, so this path runs only when
        // msgtype, m.relates_to and m.new_content all appeared; the cast of msgType then holds,
        // since a null would already have thrown.
        if (mask == 0xfffffff2.toInt()) {
            return MessagePollResponseContent(
                msgType = msgType as String,
                body = body ?: throw Util.missingProperty("body", "body", reader),
                relatesTo = relatesTo,
                newContent = newContent
            )
        } else {
            // Example: an object with just msgtype and body leaves mask 0xfffffffe, so bits 2 and
            // 3 stay set and relatesTo and newContent take their class defaults in this
            // constructor; the trailing null fills the marker parameter.
            val localConstructorRef = constructorRef
            val constructor = localConstructorRef
                ?: MessagePollResponseContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, RelationDefaultContent::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return constructor.newInstance(
                msgType, body ?: throw Util.missingProperty("body", "body", reader),
                relatesTo, newContent, mask, null
            )
        }
    }

    /**
     * Writes every name even when the property is null, passing nulls to the nullable delegates;
     * only a null value_ itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: MessagePollResponseContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)

        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)

        writer.endObject()
    }
}
