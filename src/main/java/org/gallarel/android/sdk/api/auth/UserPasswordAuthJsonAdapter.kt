/*
 * Converts UserPasswordAuth to and from a JSON object with the keys session, type, user and
 * password, each a nullable string handled by a single shared adapter. fromJson marks each key it
 * reads in a bitmask. If every key was seen it builds the object directly; if not, it uses the
 * reflected default-argument constructor, so the class's own defaults fill the gaps. toJson emits
 * the four keys in options order and refuses a null value.
 */
package org.gallarel.android.sdk.api.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPasswordAuthJsonAdapter(moshi: Moshi) : JsonAdapter<UserPasswordAuth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session",
      "type",
      "user",
      "password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "session")

  @Volatile
  private var constructorRef: Constructor<UserPasswordAuth>? = null

  /**
   * 38 is 21 characters of prefix plus 16 for the class name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserPasswordAuth").append(')') }

  override fun fromJson(reader: JsonReader): UserPasswordAuth {
    var mask0 = -1
    reader.beginObject()
    var session: String? = null
    var type: String? = null
    var user: String? = null
    var password: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so the branch numbers and the bits they
      // clear must follow that order, which puts type at 1 here rather than last.
      when (reader.selectName(options)) {
        0 -> {
          session = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          user = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means session, type, user and password were all present; a missing password, for
    // instance, leaves bit 3 set (mask -8) and routes to the default-argument constructor below.
    return if (mask0 == -16) {
      UserPasswordAuth(
          session = session,
          type = type,
          user = user,
          password = password
      )
    } else {
      // The constructor is looked up once and stored in the volatile field, and the trailing null
      // fills the marker parameter that distinguishes the synthetic constructor.
      val localConstructorRef = constructorRef
      val constructor: Constructor<UserPasswordAuth> =
          localConstructorRef ?: UserPasswordAuth::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      constructor.newInstance(
          session,
          type,
          user,
          password,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserPasswordAuth?) {
    // Throwing instead of writing null limits this adapter to non-null values, and nullSafe()
    // handles nulls around it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session")
    nullableStringAdapter.toJson(writer, value_.session)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)

    writer.name("user")
    nullableStringAdapter.toJson(writer, value_.user)

    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)

    writer.endObject()
  }
}
