/*
 * Converts an OptionItem to and from a JSON object with "label" and "value" keys, both read and
 * written through one nullable String adapter. Reading skips unknown keys and leaves any missing
 * key null; writing always emits both keys, even when a value is null.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class OptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<OptionItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "label")

  override fun toString() = StringBuilder(32)
      .append("GeneratedJsonAdapter(").append("OptionItem").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): OptionItem {
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of the key in options, so 0 means "label" and 1 means
      // "value"; any other key gives -1.
      when (reader.selectName(options)) {
      0 -> label = nullableStringAdapter.fromJson(reader)
      1 -> value = nullableStringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
    }
    reader.endObject()
    return OptionItem(
        label = label,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: OptionItem?) {
    // A null item is rejected here rather than written as JSON null; callers who need nulls wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
