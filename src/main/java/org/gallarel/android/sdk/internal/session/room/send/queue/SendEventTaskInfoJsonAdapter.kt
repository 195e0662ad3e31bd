/*
 * Converts SendEventTaskInfo to and from a JSON object with the keys type, localEchoId, encrypt
 * and order. fromJson collects each field into a local and clears bit 0 of a mask once a non-null
 * type is read. It then calls the plain constructor when that bit is cleared. Otherwise it calls a
 * cached, reflected defaults-aware constructor so that type takes its default. toJson always
 * writes the four keys in the same order.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendEventTaskInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendEventTaskInfo>() {
  /**
   * Indices 0 to 3 returned by selectName follow this order and must match the branches in
   * fromJson; unknown keys yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "localEchoId", "encrypt",
      "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Uses the boxed Boolean type so that a JSON null can be read and written for encrypt.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "encrypt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * Filled on first use by the reflection path in fromJson; concurrent first calls may each
   * perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SendEventTaskInfo>? = null

  /**
   * 39 is the exact length of the result: 21 prefix characters, 17 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SendEventTaskInfo").append(')') }

  override fun fromJson(reader: JsonReader): SendEventTaskInfo {
    var type: String? = null
    var localEchoId: String? = null
    var encrypt: Boolean? = null
    var order: Int? = null
    // Only bit 0 is ever cleared, and it stands for type; every other bit stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null throws at once; a missing key is caught later by missingProperty.
        1 -> localEchoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localEchoId",
            "localEchoId", reader)
        // Accepts JSON null; because encrypt has no bit in the mask, an absent key passes null to
        // the constructor.
        2 -> encrypt = nullableBooleanAdapter.fromJson(reader)
        3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an input containing every key clears bit 0, so mask0 becomes -2 and the plain
    // constructor runs; localEchoId and order must still be present.
    if (mask0 == 0xfffffffe.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return SendEventTaskInfo(
          type = type as String,
          localEchoId = localEchoId ?: throw Util.missingProperty("localEchoId", "localEchoId",
              reader),
          encrypt = encrypt,
          order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }
    // The parameter types mirror the four fields, followed by the mask Int and the marker that the
    // synthetic constructor expects.
    val localConstructor: Constructor<SendEventTaskInfo> = this.constructorRef ?:
        SendEventTaskInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      type,
      localEchoId ?: throw Util.missingProperty("localEchoId", "localEchoId", reader),
      encrypt,
      order ?: throw Util.missingProperty("order", "order", reader),
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendEventTaskInfo?) {
    // A null value throws instead of writing a JSON null.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("localEchoId")
    stringAdapter.toJson(writer, value_.localEchoId)
    writer.name("encrypt")
    // A null encrypt goes to the writer, and its settings decide whether the key is emitted.
    nullableBooleanAdapter.toJson(writer, value_.encrypt)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
