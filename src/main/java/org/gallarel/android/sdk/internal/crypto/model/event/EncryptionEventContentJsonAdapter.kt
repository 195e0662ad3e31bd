/*
 * Converts EncryptionEventContent to and from a JSON object with a required algorithm string and
 * two optional rotation limits, rotation_period_ms and rotation_period_msgs. fromJson collects the
 * keys in any order and fails if algorithm is null or missing. It tracks which rotation keys
 * appeared in a bit mask, which chooses between the plain constructor and a cached reflective one
 * that applies defaults. toJson writes the three keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [EncryptionEventContent].
 */
class EncryptionEventContentJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptionEventContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "rotation_period_ms",
      "rotation_period_msgs")

  /**
   * Non-null adapter, so fromJson turns a JSON null for algorithm into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "algorithm")

  /**
   * Uses the boxed Long type so that a JSON null reads as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "rotationPeriodMs")

  @Volatile
  private var constructorRef: Constructor<EncryptionEventContent>? = null

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("EncryptionEventContent").append(')')
  }

  override fun fromJson(reader: JsonReader): EncryptionEventContent {
    var algorithm: String? = null
    var rotationPeriodMs: Long? = null
    var rotationPeriodMsgs: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Unlike the other keys, algorithm clears no mask bit, so it never affects which
            // constructor is used. A JSON null here throws at once, while a missing key throws
            // only after the whole object is read.
            algorithm =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algorithm", "algorithm", reader)
        }
        1 -> {
          rotationPeriodMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          rotationPeriodMsgs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 1 and 2 cleared, meaning both rotation keys were read. With only
    // rotation_period_ms present the mask is -3, and the reflective path defaults
    // rotation_period_msgs.
    if (mask0 == -7) {
        return EncryptionEventContent(
            algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
            rotationPeriodMs = rotationPeriodMs,
            rotationPeriodMsgs = rotationPeriodMsgs
        )
    } else {
      // The parameter types must match the class's constructor exactly; caching the result in
      // constructorRef normally limits the reflection to one lookup.
      val localConstructor: Constructor<EncryptionEventContent> = this.constructorRef ?:
      EncryptionEventContent::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
          rotationPeriodMs,
          rotationPeriodMsgs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EncryptionEventContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("rotation_period_ms")
    nullableLongAdapter.toJson(writer, value_.rotationPeriodMs)
    writer.name("rotation_period_msgs")
    nullableLongAdapter.toJson(writer, value_.rotationPeriodMsgs)
    writer.endObject()
  }
}
