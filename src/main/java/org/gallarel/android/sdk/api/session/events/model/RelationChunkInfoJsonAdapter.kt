/*
 * Converts RelationChunkInfo to and from a JSON object with the fields "type", "key" and "count",
 * using Moshi. fromJson reads the fields in any order into local nullables, then builds the object
 * only after all three have been seen. toJson writes all three fields in a fixed order.
 */
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelationChunkInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RelationChunkInfo>() {
    /**
     * Names are matched by position, so 0, 1 and 2 in fromJson mean type, key and count;
     * reordering this list changes that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "key", "count")

    /**
     * One String adapter serves both type and key.
     */
    private val stringAdapter: JsonAdapter<String> =  moshi.adapter(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> =  moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RelationChunkInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RelationChunkInfo {
        var type: String? = null
        var key: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws here rather than counting as absent.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                            reader)
                }
                2 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                }
                -1 -> {
                    // Unknown names return -1, and both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a field never appeared, this throws; for example {"type":"a","key":"b"} fails on
        // count.
        return RelationChunkInfo(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelationChunkInfo?) {
        // A null value is rejected, so nullable values need a nullSafe wrapper.
        val v = value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, v.type)
        writer.name("key")
        stringAdapter.toJson(writer, v.key)
        writer.name("count")
        intAdapter.toJson(writer, v.count)
        writer.endObject()
    }
}
