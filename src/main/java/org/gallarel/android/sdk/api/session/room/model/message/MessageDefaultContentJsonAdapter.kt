/*
 * Converts MessageDefaultContent to and from JSON objects with Moshi, mapping the keys msgtype,
 * body, m.relates_to and m.new_content onto its four properties. Reading matches each name against
 * a selection table, hands the value to a per-type adapter, and records in a bit mask which
 * optional keys appeared. When both optional keys are present, the public constructor is called
 * directly. Otherwise a reflective defaults constructor is looked up once, cached, and given the
 * mask so that omitted fields take their declared defaults.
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

class MessageDefaultContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageDefaultContent>() {
    /**
     * Indices 0 to 3 follow this key order, and the branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body",
            "m.relates_to", "m.new_content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "msgType")

    private val nullableRelationDefaultContentAdapter:
            JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java,
            emptySet(), "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent")

    /**
     * Filled on first use; volatile so other threads see the cached lookup, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageDefaultContent>? = null

    override fun toString(): String {
        return StringBuilder(43)
                .append("GeneratedJsonAdapter(").append("MessageDefaultContent").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): MessageDefaultContent {
        reader.beginObject()

        var msgType: String? = null
        var body: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        // Starts with every bit set; clearing bit value 4 marks relatesTo as read, and clearing
        // bit value 8 marks newContent as read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgType = stringAdapter.fromJson(reader)
                    // A JSON null for msgtype or body is rejected here, while the two optional
                    // keys accept null.
                    if (msgType == null) {
                        throw Util.unexpectedNull("msgType", "msgtype", reader)
                    }
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                2 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff3 is -1 with bits 4 and 8 cleared, so both optional keys appeared. If
        // only m.relates_to appears, the mask is 0xfffffff7 and the else branch runs.
        if (mask0 == 0xfffffff3.toInt()) {
            if (msgType == null) {
                throw Util.missingProperty("msgType", "msgtype", reader)
            }

            if (body == null) {
                throw Util.missingProperty("body", "body", reader)
            }

            return MessageDefaultContent(msgType, body, relatesTo, newContent)
        } else {
            // The extra Int and marker parameters select Kotlin's defaults constructor, which
            // substitutes defaults for the arguments flagged in the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MessageDefaultContent> =
                this.constructorRef ?: MessageDefaultContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    RelationDefaultContent::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Required fields are checked again here, because this branch is reached whenever an
            // optional key was absent, even if a required key is also missing.
            return localConstructor.newInstance(
                    msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                    body ?: throw Util.missingProperty("body", "body", reader),
                    relatesTo,
                    newContent,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageDefaultContent?) {
        if (value_ == null) {
            // Null values are not accepted here; callers that need them wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)

        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        // An absent relation is still written under its key, passed to the nullable adapter.
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)

        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)

        writer.endObject()
    }
}
