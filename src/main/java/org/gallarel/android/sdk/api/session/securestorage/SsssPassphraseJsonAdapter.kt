/*
 * Converts SsssPassphrase to and from a JSON object with the keys algorithm, iterations and salt.
 * The algorithm and salt values are nullable strings, and iterations is a required Int. It builds
 * the object directly with no mask or reflection, so absent strings become null.
 */
package org.gallarel.android.sdk.api.session.securestorage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("LocalVariableName", "UNCHECKED_CAST")
public class SsssPassphraseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SsssPassphrase>() {
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "iterations", "salt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "algorithm")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "iterations")

  public override fun fromJson(reader: JsonReader): SsssPassphrase {
    var algorithm: String? = null
    var iterations: Int? = null
    var salt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          // Keys that repeat overwrite each other, so the last value read wins.
          0 -> algorithm = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null for iterations fails here, with a different error from a key
          // that is absent.
          1 -> iterations = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("iterations", "iterations", reader)
          2 -> salt = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing iterations key throws missingProperty. A missing algorithm or salt is passed on as
    // null.
    return SsssPassphrase(
      algorithm = algorithm,
      iterations = iterations ?: throw Util.missingProperty("iterations", "iterations", reader),
      salt = salt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SsssPassphrase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    nullableStringAdapter.toJson(writer, value_.algorithm)
    writer.name("iterations")
    intAdapter.toJson(writer, value_.iterations)
    writer.name("salt")
    nullableStringAdapter.toJson(writer, value_.salt)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length: 21 characters of prefix, 14 of type name and 1 closing
   * bracket.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SsssPassphrase").append(')') }
}
