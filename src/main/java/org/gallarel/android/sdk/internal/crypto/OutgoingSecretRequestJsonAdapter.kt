/*
 * Maps an OutgoingSecretRequest to and from a JSON object keyed secretName, recipients, requestId
 * and state. It follows the same read-then-build pattern as the room key request adapter: values
 * land in locals during one pass, unknown keys are skipped, and the request is created after
 * endObject. secretName is the only optional field. The other three must be present and non-null,
 * otherwise reading fails with an error from Moshi's Util that names the field. Writing emits all
 * four keys in declaration order.
 */
package org.gallarel.android.sdk.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OutgoingSecretRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OutgoingSecretRequest>() {
  /**
   * The when branches in fromJson use the indexes 0 to 3 of these names, so both must stay in the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("secretName", "recipients", "requestId", "state")

  /**
   * This adapter is nullable because secretName may be null, while the non-null stringAdapter is
   * kept for requestId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "secretName")

  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java, String::class.java)), emptySet(), "recipients")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "requestId")

  private val outgoingGossipingRequestStateAdapter: JsonAdapter<OutgoingGossipingRequestState> =
      moshi.adapter<OutgoingGossipingRequestState>(OutgoingGossipingRequestState::class.java, emptySet(), "state")

  /**
   * The length of 43 comes from the 21-character prefix plus the 21-character class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OutgoingSecretRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): OutgoingSecretRequest {
    var secretName: String? = null
    var recipients: Map<String, List<String>>? = null
    var requestId: String? = null
    var state: OutgoingGossipingRequestState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // secretName
          secretName = nullableStringAdapter.fromJson(reader)
        }
        // Recipients must be a JSON object whose values are arrays of strings, and an explicit
        // null fails at once.
        1 -> {
          // recipients
          recipients = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipients",
              "recipients", reader)
        }
        2 -> {
          // requestId
          requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId",
              reader)
        }
        3 -> {
          // state
          state = outgoingGossipingRequestStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
              "state", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so unknown keys from
          // newer or foreign data do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing the error names
    // recipients first.
    return OutgoingSecretRequest(
        secretName = secretName,
        recipients = recipients ?: throw Util.missingProperty("recipients", "recipients", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OutgoingSecretRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even when a value is null, in the same order as the options list.
    writer.beginObject()
    writer.name("secretName")
    nullableStringAdapter.toJson(writer, value_.secretName)
    writer.name("recipients")
    mapOfStringListOfStringAdapter.toJson(writer, value_.recipients)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("state")
    outgoingGossipingRequestStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
