/*
 * Converts CreateKeysBackupVersionBody to and from a JSON object with Moshi, mapping "algorithm"
 * and "auth_data" to algorithm and authData. fromJson reads the keys in any order and skips
 * unknown ones. It builds the object only after the closing brace, once both values are present.
 * toJson writes algorithm first, then auth_data.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateKeysBackupVersionBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateKeysBackupVersionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "auth_data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "algorithm")

  /**
   * auth_data is read as a map with string keys and untyped values, so its nested content keeps
   * whatever shape Moshi's generic map adapter produces.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "authData")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreateKeysBackupVersionBody").append(')') }

  override fun fromJson(reader: JsonReader): CreateKeysBackupVersionBody {
    var algorithm: String? = null
    var authData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> algorithm = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("algorithm", "algorithm", reader)
        // A key repeated in the input overwrites the earlier value. A JSON null for auth_data
        // throws unexpectedNull, naming both the property and the JSON key.
        1 -> authData = mapOfStringAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authData", "auth_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of either key is reported by missingProperty after the whole object has been
    // consumed.
    return CreateKeysBackupVersionBody(
        algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
        authData = authData ?: throw Util.missingProperty("authData", "auth_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateKeysBackupVersionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("auth_data")
    mapOfStringAnyAdapter.toJson(writer, value_.authData)
    writer.endObject()
  }
}
