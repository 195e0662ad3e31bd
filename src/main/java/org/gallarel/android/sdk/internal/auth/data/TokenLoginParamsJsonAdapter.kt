/*
 * Reads and writes TokenLoginParams as a JSON object with the keys type and token, using one
 * shared string adapter. fromJson records in mask0 whether type was present. It then uses either
 * the plain constructor or a cached reflective one that lets type fall back to its Kotlin default.
 * Token has no default and must appear.
 */
package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenLoginParamsJsonAdapter(moshi: Moshi) : JsonAdapter<TokenLoginParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<TokenLoginParams>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TokenLoginParams").append(')')
  }

  override fun fromJson(reader: JsonReader): TokenLoginParams {
    var type: String? = null
    var token: String? = null
    // All bits start set. Bit 0 stands for type and is cleared only when type is read, so -1
    // becomes 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
             mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
             token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffffe only when type was read, so the cast of type to String below cannot
    // meet null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TokenLoginParams(
          type = type as String,
          token = token ?: throw Util.missingProperty("token", "token", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          TokenLoginParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in mask0 tell this constructor to use the defaults for those parameters. Passing
      // type as null with bit 0 set is therefore allowed, and the trailing null fills the marker
      // slot.
      return localConstructor.newInstance(
          type,
          token ?: throw Util.missingProperty("token", "token", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenLoginParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
