/*
 * Converts PasswordLoginParams to and from a JSON object with Moshi, mapping
 * initial_device_display_name to deviceDisplayName and device_id to deviceId. fromJson reads the
 * object once, stores each known key in a local, skips every other key, and builds the result at
 * the end. toJson writes all five keys in a fixed order. The three value adapters are fetched from
 * Moshi once, at construction, and reused on each call.
 */
package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PasswordLoginParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordLoginParams>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 is identifier, 4 is device_id,
   * and -1 is any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier",
      "password", "type", "initial_device_display_name", "device_id")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "identifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceDisplayName")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PasswordLoginParams").append(')')
  }

  override fun fromJson(reader: JsonReader): PasswordLoginParams {
    reader.beginObject()
    var identifier: Map<String, String>? = null
    var password: String? = null
    var type: String? = null
    var deviceDisplayName: String? = null
    var deviceId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // An explicit JSON null for identifier, password or type fails at once. A missing key
             // fails only after the whole object has been read.
             identifier = mapOfStringStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("identifier", "identifier", reader)
        }
        1 -> {
             password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                "password", reader)
        }
        2 -> {
             type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }
        // The two device fields treat null and absence alike and stay null.
        3 -> deviceDisplayName = nullableStringAdapter.fromJson(reader)
        4 -> deviceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each read overwrites the local.
    return PasswordLoginParams(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        deviceDisplayName = deviceDisplayName,
        deviceId = deviceId
    )
  }

  override fun toJson(writer: JsonWriter, value_: PasswordLoginParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    mapOfStringStringAdapter.toJson(writer, value_.identifier)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("initial_device_display_name")
    // Null device fields still go through the nullable adapter. Whether the key and null appear in
    // the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.deviceDisplayName)
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
