/*
 * Reads and writes SuccessResult as a JSON object holding a single optional success key, decoded
 * with a nullable Boolean adapter from Moshi.
 */
package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuccessResultJsonAdapter(moshi: Moshi) : JsonAdapter<SuccessResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "success")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SuccessResult)"
    }

    override fun fromJson(reader: JsonReader): SuccessResult {
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing key and an explicit JSON null both leave success as null; if the key
                // repeats, the last value wins.
                0 -> success = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return SuccessResult(
                success = success
        )
    }


    override fun toJson(writer: JsonWriter, value: SuccessResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The success name is written even when value.success is null, and the writer's
        // serializeNulls setting decides whether that pair is kept.
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)

        writer.endObject()
    }
}
