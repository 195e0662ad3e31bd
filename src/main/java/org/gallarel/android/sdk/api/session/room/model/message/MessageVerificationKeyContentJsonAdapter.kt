/*
 * Converts MessageVerificationKeyContent to and from a JSON object with the fields "key" and
 * "m.relates_to", passing each value to a nullable adapter taken from the supplied Moshi. fromJson
 * records in a bit mask whether the defaulted "key" field appeared. That mask decides between
 * calling the constructor directly and calling a reflective constructor that fills in defaults,
 * which is looked up once and cached in constructorRef. toJson writes both names back in a fixed
 * order and rejects a null value.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

class MessageVerificationKeyContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationKeyContent>() {
    /**
     * The order of names fixes the indexes selectName returns: 0 for "key" and 1 for
     * "m.relates_to", which the branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "m.relates_to")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    @Volatile
    private var constructorRef: Constructor<MessageVerificationKeyContent>? = null

    override fun toString() = "GeneratedJsonAdapter(MessageVerificationKeyContent)"

    override fun fromJson(reader: JsonReader): MessageVerificationKeyContent {
        var key: String? = null
        var relatesTo: RelationDefaultContent? = null
        // Each set bit asks the constructor to use that parameter's declared default; starting at
        // -1 sets every bit, and reading "key" clears bit 0, which leaves -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so {"key": null} gives key =
                    // null rather than the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped, and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        return if (mask0 == -2) {
            MessageVerificationKeyContent(
                    key = key,
                    relatesTo = relatesTo)
        } else {
            val constructorRef = this.constructorRef
                    ?: MessageVerificationKeyContent::class.java.getDeclaredConstructor(String::class.java, RelationDefaultContent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .apply { this@MessageVerificationKeyContentJsonAdapter.constructorRef = this }
            // When "key" was absent, bit 0 is still set, so the constructor substitutes the
            // default for key; the trailing null fills the Kotlin default-constructor marker
            // parameter.
            constructorRef.newInstance(key, relatesTo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageVerificationKeyContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.endObject()
    }
}
