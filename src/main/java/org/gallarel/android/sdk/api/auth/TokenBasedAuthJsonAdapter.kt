/*
 * Converts TokenBasedAuth to and from a JSON object with the keys session, token, txn_id and type,
 * all read and written through one shared nullable String adapter. fromJson records in a bitmask
 * which keys it saw. When all four were present it calls the primary constructor. Otherwise it
 * calls the Kotlin default-argument constructor, found by reflection and cached in constructorRef.
 * toJson writes every property in a fixed order and rejects a null value.
 */
package org.gallarel.android.sdk.api.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenBasedAuthJsonAdapter(moshi: Moshi) : JsonAdapter<TokenBasedAuth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session",
      "token",
      "txn_id",
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "session")

  @Volatile
  private var constructorRef: Constructor<TokenBasedAuth>? = null

  /**
   * The capacity of 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TokenBasedAuth").append(')') }

  override fun fromJson(reader: JsonReader): TokenBasedAuth {
    // Starts with every bit set, and reading the key at options index i clears bit i, so once all
    // four keys appear the low four bits are zero and the mask is -16; for example, only token and
    // type present gives -1 & ~2 & ~8 = -11.
    var mask0 = -1
    reader.beginObject()
    var session: String? = null
    var token: String? = null
    var transactionId: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          session = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          transactionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // selectName returns -1 for a name not in options, so the name and its whole value are
          // skipped to keep the reader positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -16) {
      TokenBasedAuth(
          session = session,
          token = token,
          transactionId = transactionId,
          type = type
      )
    } else {
      // Set bits in the mask tell the synthetic constructor which parameters take their declared
      // defaults; the lookup is cached, and concurrent first calls only repeat it.
      val localConstructorRef = constructorRef
      val constructor: Constructor<TokenBasedAuth> =
          localConstructorRef ?: TokenBasedAuth::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      constructor.newInstance(
          session,
          token,
          transactionId,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenBasedAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session")
    nullableStringAdapter.toJson(writer, value_.session)

    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)

    writer.name("txn_id")
    nullableStringAdapter.toJson(writer, value_.transactionId)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)

    writer.endObject()
  }
}
