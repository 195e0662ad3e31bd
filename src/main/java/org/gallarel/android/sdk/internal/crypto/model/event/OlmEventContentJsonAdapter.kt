/*
 * Converts OlmEventContent to and from a JSON object whose ciphertext is a map from strings to
 * arbitrary JSON values and whose sender_key is a string, both optional. fromJson records in a
 * two-bit mask which keys were present. It then calls the plain constructor when both appeared, or
 * a cached reflective constructor that applies defaults for the rest. toJson writes both keys in a
 * fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [OlmEventContent].
 */
class OlmEventContentJsonAdapter(moshi: Moshi) : JsonAdapter<OlmEventContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ciphertext", "sender_key")

  /**
   * Map values are typed Any, so nested JSON comes back as Moshi's standard maps, lists, strings,
   * doubles and booleans.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "ciphertext")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "senderKey")

  @Volatile
  private var constructorRef: Constructor<OlmEventContent>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("OlmEventContent").append(')')
  }

  override fun fromJson(reader: JsonReader): OlmEventContent {
    var ciphertext: Map<String, Any>? = null
    var senderKey: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ciphertext = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          senderKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both keys were read. With only sender_key present, clearing bit 1 gives -3, so bit
    // 0 stays set and ciphertext takes its default.
    if (mask0 == -4) {
      return OlmEventContent(
          ciphertext = ciphertext,
          senderKey = senderKey
      )
    } else {
      // Generic types are erased at runtime, so the raw Map class matches the Map<String, Any>
      // parameter in this lookup.
      val localConstructor: Constructor<OlmEventContent> = this.constructorRef ?:
      OlmEventContent::class.java.getDeclaredConstructor(Map::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          ciphertext,
          senderKey,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null object; wrap this adapter with nullSafe() to write one.
   */
  override fun toJson(writer: JsonWriter, value_: OlmEventContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ciphertext")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.ciphertext)
    writer.name("sender_key")
    nullableStringAdapter.toJson(writer, value_.senderKey)
    writer.endObject()
  }
}
