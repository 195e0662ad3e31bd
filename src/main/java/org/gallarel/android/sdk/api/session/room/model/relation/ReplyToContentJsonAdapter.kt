/*
 * Reads and writes ReplyToContent as a JSON object with the single key event_id, using a string
 * adapter from Moshi. When event_id is absent, fromJson builds the object through a defaults
 * constructor found by reflection and cached in constructorRef, so eventId takes its default.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [ReplyToContent].
 */
class ReplyToContentJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyToContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("event_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    @Volatile
    private var constructorRef: Constructor<ReplyToContent>? = null

    /**
     * Capacity 36 is the exact length of the result: 21 for the prefix, 14 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReplyToContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ReplyToContent {
        var eventId: String? = null
        // Bit 0 stays set until event_id is read, even as null; a set bit tells the defaults
        // constructor to use eventId's default.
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
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Example: for an empty object mask0 stays -1, not 0xfffffffe, so the reflective
        // constructor runs and eventId takes its default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ReplyToContent(
                    eventId = eventId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ReplyToContent> = this.constructorRef
                    ?: ReplyToContent::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(eventId,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReplyToContent?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }
}
