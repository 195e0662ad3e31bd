/*
 * Converts an OutgoingRoomKeyRequest to and from a JSON object with the keys requestBody,
 * recipients, requestId and state, passing each value to a nested Moshi adapter that the
 * constructor builds once. fromJson gathers the four values into local variables while walking the
 * object and builds the request only after the object closes, so the keys may come in any order.
 * Only requestBody may be null or absent. toJson writes the same four keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.internal.crypto.model.rest.RoomKeyRequestBody

class OutgoingRoomKeyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OutgoingRoomKeyRequest>() {
  /**
   * selectName returns each name's position in this list, so reordering it means changing the when
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestBody", "recipients", "requestId", "state")

  private val nullableRoomKeyRequestBodyAdapter: JsonAdapter<RoomKeyRequestBody?> =
      moshi.adapter<RoomKeyRequestBody?>(RoomKeyRequestBody::class.java, emptySet(), "requestBody")

  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java, String::class.java)), emptySet(), "recipients")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "requestId")

  private val outgoingGossipingRequestStateAdapter: JsonAdapter<OutgoingGossipingRequestState> =
      moshi.adapter<OutgoingGossipingRequestState>(OutgoingGossipingRequestState::class.java, emptySet(), "state")

  /**
   * The capacity of 44 is the exact length of the result: 21 characters of prefix, 22 for the
   * class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OutgoingRoomKeyRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): OutgoingRoomKeyRequest {
    var requestBody: RoomKeyRequestBody? = null
    var recipients: Map<String, List<String>>? = null
    var requestId: String? = null
    var state: OutgoingGossipingRequestState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // requestBody
          requestBody = nullableRoomKeyRequestBodyAdapter.fromJson(reader)
        }
        // An explicit JSON null is rejected here, while a missing key is caught only after the
        // loop.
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
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key never appeared, which is reported as a
    // missing property, while requestBody simply stays null.
    return OutgoingRoomKeyRequest(
        requestBody = requestBody,
        recipients = recipients ?: throw Util.missingProperty("recipients", "recipients", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  /**
   * The parameter is nullable to match JsonAdapter, but a null value is refused instead of being
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: OutgoingRoomKeyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestBody")
    nullableRoomKeyRequestBodyAdapter.toJson(writer, value_.requestBody)
    writer.name("recipients")
    mapOfStringListOfStringAdapter.toJson(writer, value_.recipients)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("state")
    outgoingGossipingRequestStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
