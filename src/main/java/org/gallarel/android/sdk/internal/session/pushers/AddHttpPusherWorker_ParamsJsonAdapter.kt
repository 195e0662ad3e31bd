/*
 * Reads and writes AddHttpPusherWorker.Params as a JSON object with the keys sessionId, pusher and
 * lastFailureMessage, and hands the pusher value to the JsonPusher adapter. While reading, a bit
 * mask records which constructor parameters were supplied. If lastFailureMessage appeared, the
 * ordinary constructor is called; otherwise a reflected constructor that takes the mask lets the
 * class apply its own default. That constructor is looked up once and cached in a volatile field
 * shared by all calls.
 */
package org.gallarel.android.sdk.internal.session.pushers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddHttpPusherWorker_ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddHttpPusherWorker.Params>() {
  /**
   * Indices 0, 1 and 2 returned by selectName follow this order, and -1 marks an unlisted name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "pusher",
      "lastFailureMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val jsonPusherAdapter: JsonAdapter<JsonPusher> = moshi.adapter(JsonPusher::class.java,
      emptySet(), "pusher")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastFailureMessage")

  /**
   * Volatile, so a constructor found on one thread is visible to others; two threads racing on
   * first use just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddHttpPusherWorker.Params>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AddHttpPusherWorker.Params").append(')') }

  override fun fromJson(reader: JsonReader): AddHttpPusherWorker.Params {
    var sessionId: String? = null
    var pusher: JsonPusher? = null
    var lastFailureMessage: String? = null
    // Each set bit means the matching constructor parameter takes its default; starting at -1 sets
    // every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
        }
        1 -> {
          pusher = jsonPusherAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pusher", "pusher", reader)
        }
        2 -> {
          lastFailureMessage = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 (value 4), the bit for the third parameter. This happens even when the
          // value is JSON null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: with all three keys present, mask0 is -1 with bit 2 cleared, which equals
    // 0xfffffffb, so the plain constructor runs. Without lastFailureMessage, mask0 stays -1 and
    // the reflective path runs.
    return if (mask0 == 0xfffffffb.toInt()) {
      AddHttpPusherWorker.Params(
          sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          pusher = pusher ?: throw Util.missingProperty("pusher", "pusher", reader),
          lastFailureMessage = lastFailureMessage
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        constructorRef = AddHttpPusherWorker.Params::class.java.getDeclaredConstructor(String::class.java, JsonPusher::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Missing required values still throw before the call. The null passed for
      // lastFailureMessage is not used, because its mask bit is still set.
      constructorRef.newInstance(
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          pusher ?: throw Util.missingProperty("pusher", "pusher", reader),
          lastFailureMessage,
          mask0,
          /* DefaultConstructorMarker */null
      )
    }
  }

  /**
   * Writes the keys in declaration order; a null Params is rejected rather than written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: AddHttpPusherWorker.Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)

    writer.name("pusher")
    jsonPusherAdapter.toJson(writer, value_.pusher)

    writer.name("lastFailureMessage")
    nullableStringAdapter.toJson(writer, value_.lastFailureMessage)

    writer.endObject()
  }
}
