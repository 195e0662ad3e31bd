/*
 * Reads and writes RoomJoinRulesAllowEntry as a JSON object with optional "room_id" and "type"
 * strings, and one nullable String adapter serves both. Parsing does no default handling: a
 * missing key yields null, and unknown keys are skipped.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomJoinRulesAllowEntryJsonAdapter(moshi: Moshi) : JsonAdapter<RoomJoinRulesAllowEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "roomId")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RoomJoinRulesAllowEntry").append(')') }

    override fun fromJson(reader: JsonReader): RoomJoinRulesAllowEntry {
        var roomId: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> roomId = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both arguments are always passed, so any default declared for these parameters is never
        // used when a key is absent.
        return RoomJoinRulesAllowEntry(
                roomId = roomId,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomJoinRulesAllowEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time; for a null value, whether the key appears depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
