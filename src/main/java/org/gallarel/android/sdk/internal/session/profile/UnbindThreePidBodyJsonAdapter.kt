/*
 * Converts UnbindThreePidBody to and from a JSON object with the keys "id_server", "medium" and
 * "address". fromJson reads each known key into a local, skips unknown ones, and builds the body
 * only after the object closes, failing if medium or address is absent or null. toJson writes all
 * three keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnbindThreePidBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UnbindThreePidBody>() {
  /**
   * selectName returns a name's index in this list, so cases 0, 1 and 2 in fromJson map to these
   * keys in this order; -1 means a name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_server", "medium", "address")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "identityServerUrlWithoutProtocol")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "medium")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UnbindThreePidBody").append(')') }

  override fun fromJson(reader: JsonReader): UnbindThreePidBody {
    var identityServerUrlWithoutProtocol: String? = null
    var medium: String? = null
    var address: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id_server may be JSON null, and it stays null when the key is absent.
        0 -> identityServerUrlWithoutProtocol = nullableStringAdapter.fromJson(reader)
        // A medium that is present but null throws here, while a missing medium is caught only
        // after the object ends; a repeated key keeps its last value.
        1 -> medium = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("medium", "medium", reader)
        2 -> address = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("address", "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked after endObject, so a missing one is reported only once the whole
    // object has been consumed.
    return UnbindThreePidBody(
        identityServerUrlWithoutProtocol = identityServerUrlWithoutProtocol,
        medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnbindThreePidBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_server")
    nullableStringAdapter.toJson(writer, value_.identityServerUrlWithoutProtocol)

    writer.name("medium")
    stringAdapter.toJson(writer, value_.medium)

    writer.name("address")
    stringAdapter.toJson(writer, value_.address)

    writer.endObject()
  }
}
