/*
 * Converts BackupKeysResult to and from a JSON object with Moshi, mapping the JSON key "etag" to
 * the hash property and "count" to count. fromJson scans the keys in any order, skips unknown ones
 * and requires both fields. toJson writes the same two keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BackupKeysResultJsonAdapter(moshi: Moshi) : JsonAdapter<BackupKeysResult>() {
  /**
   * The order here sets the index selectName returns: "etag" gives 0, "count" gives 1, and any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("etag", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "hash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "count")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BackupKeysResult").append(')') }

  override fun fromJson(reader: JsonReader): BackupKeysResult {
    var hash: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once rather than leaving the field unset, so a null
        // value and an absent key raise different errors.
        0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "etag",
            reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after endObject, so the whole object is consumed before
    // missingProperty is thrown.
    return BackupKeysResult(
        hash = hash ?: throw Util.missingProperty("hash", "etag", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BackupKeysResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("etag")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
