/*
 * Converts RoomHistoryVisibilityContent to and from a JSON object with a single
 * "history_visibility" string, using Moshi's String adapter for the value. fromJson records in a
 * bit mask whether the key was seen. If it was, fromJson calls the plain constructor; if not, it
 * uses a defaults constructor found by reflection and kept in constructorRef for later calls.
 * toJson writes the one key every time.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomHistoryVisibilityContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomHistoryVisibilityContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("history_visibility")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_historyVisibility")
    /**
     * Looked up on first need and then reused; volatile so that a reference stored by one thread
     * is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<RoomHistoryVisibilityContent>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RoomHistoryVisibilityContent").append(')') }

    override fun fromJson(reader: JsonReader): RoomHistoryVisibilityContent {
        var _historyVisibility: String? = null
        // All bits set means every parameter still takes its default; reading the key clears bit
        // 0, which gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _historyVisibility = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, even if it held a JSON null, so the parsed value goes
        // straight to the constructor.
        if (mask0 == -2) {
            return RoomHistoryVisibilityContent(
                _historyVisibility
            )
        } else {
            val localConstructor: Constructor<RoomHistoryVisibilityContent> = this.constructorRef ?:
                    RoomHistoryVisibilityContent::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask of -1 makes the constructor use the declared default for the
            // parameter, and the null fills the marker slot.
            return localConstructor.newInstance(
                    _historyVisibility,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomHistoryVisibilityContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("history_visibility")
        nullableStringAdapter.toJson(writer, value_._historyVisibility)
        writer.endObject()
    }
}
