/*
 * Converts RedactEventTaskInfo to and from a JSON object with the keys type, redactionLocalEcho
 * and order, using one Moshi adapter per field. fromJson reads fields into locals and uses a bit
 * mask to record whether the defaulted type parameter was seen. If type was missing, it builds the
 * object through a reflected constructor that accepts the mask, and it caches that constructor
 * after first use. toJson writes all three keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedactEventTaskInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedactEventTaskInfo>() {
  /**
   * The order here must match the branches in fromJson: selectName returns 0 for type, 1 for
   * redactionLocalEcho, 2 for order and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "redactionLocalEcho",
      "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redactionLocalEcho")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * Looked up on the first fromJson call that needs it and reused afterwards; concurrent first
   * calls may each look it up, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<RedactEventTaskInfo>? = null

  /**
   * Capacity 41 is the exact result length: 21 characters of prefix, 19 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RedactEventTaskInfo").append(')') }

  override fun fromJson(reader: JsonReader): RedactEventTaskInfo {
    var type: String? = null
    var redactionLocalEcho: String? = null
    var order: Int? = null
    // A set bit 0 means type was not read, so its default must be used; -1 starts with every bit
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            // Cleared only after a non-null type is stored; if the key repeats, the later value
            // overwrites the earlier one.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> redactionLocalEcho = nullableStringAdapter.fromJson(reader)
        2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With type present, -1 and 0xfffffffe gives -2, so this path is taken and the cast cannot
    // fail; order must still be present, while an absent redactionLocalEcho stays null.
    if (mask0 == 0xfffffffe.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return RedactEventTaskInfo(
          type = type as String,
          redactionLocalEcho = redactionLocalEcho,
          order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }
    // Reached only with mask0 still -1; the mask and the marker tell the synthetic constructor to
    // fill in type's default.
    val localConstructor: Constructor<RedactEventTaskInfo> = this.constructorRef ?:
        RedactEventTaskInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      type,
      redactionLocalEcho,
      order ?: throw Util.missingProperty("order", "order", reader),
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RedactEventTaskInfo?) {
    // Nulls are rejected here rather than written, so nullable values need the nullSafe wrapper.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("redactionLocalEcho")
    // A null redactionLocalEcho is passed to the writer, whose own settings decide whether the key
    // appears.
    nullableStringAdapter.toJson(writer, value_.redactionLocalEcho)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
