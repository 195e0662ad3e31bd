/*
 * Reads and writes ReactionContent as a JSON object holding a single m.relates_to entry, and
 * passes the inner value to the ReactionInfo adapter obtained from Moshi. Unknown keys are
 * skipped. A one-bit mask picks between the direct constructor and a cached reflective defaults
 * constructor.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReactionContentJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "m.relates_to")
    private val nullableReactionInfoAdapter: JsonAdapter<ReactionInfo?> =
            moshi.adapter(ReactionInfo::class.java, emptySet(), "relatesTo")

    @Volatile
    private var constructorRef: Constructor<ReactionContent>? = null

    /**
     * Capacity 37 is the label's exact length: 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ReactionContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ReactionContent {
        // Bit 0 tracks m.relates_to; while it stays set, the constructor substitutes the
        // property's default.
        var mask = -1
        var relatesTo: ReactionInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so relatesTo becomes null rather
                    // than its default.
                    relatesTo = nullableReactionInfoAdapter.fromJson(reader)
                    // $mask = $mask and 0xFFFFFFFE
                    mask = mask and -2
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, meaning the key was present; an object without it leaves
        // mask at -1, takes the reflective path and passes -1 so the default applies.
        return if (mask == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            ReactionContent(
                    relatesTo = relatesTo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ReactionContent::class.java.getDeclaredConstructor(
                    ReactionInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    relatesTo,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReactionContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m.relates_to")
        nullableReactionInfoAdapter.toJson(writer, value_.relatesTo)
        writer.endObject()
    }
}
