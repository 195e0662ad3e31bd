/*
 * Converts a ResetPasswordMailConfirmed to and from a JSON object with the keys "auth" and
 * "new_password". fromJson reads each key through its delegate adapter and records in a bitmask
 * which keys appeared. If both keys appeared, it calls the primary constructor. Otherwise it calls
 * a cached reflective constructor that fills in the Kotlin defaults.
 */
package org.gallarel.android.sdk.internal.auth.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.internal.auth.registration.AuthParams
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [ResetPasswordMailConfirmed].
 *
 * The constructor taking the defaults mask is looked up the first time it is needed,
 * and `fromJson()` selects by property index, not property name.
 */
class ResetPasswordMailConfirmedJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ResetPasswordMailConfirmed>() {
  /**
   * selectName returns the index in this list, so the when branches in fromJson must match it: 0
   * is auth and 1 is new_password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth",
      "new_password")

  private val nullableAuthParamsAdapter: JsonAdapter<AuthParams?> = moshi.adapter<AuthParams?>(
      AuthParams::class.java, emptySet(),
      "auth")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(),
      "newPassword")

  @Volatile
  private var constructorRef: Constructor<ResetPasswordMailConfirmed>? = null

  override fun toString(): String =
      buildString(48) {
    append("GeneratedJsonAdapter(").append("ResetPasswordMailConfirmed").append(')')
  }

  override fun fromJson(reader: JsonReader): ResetPasswordMailConfirmed {
    var auth: AuthParams? = null
    var newPassword: String? = null
    // Every bit starts set, and reading a key clears its bit, so a set bit marks an absent key. An
    // explicit JSON null still clears the bit and passes null rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          auth = nullableAuthParamsAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          newPassword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so both keys were present and no default is needed.
    if (mask0 == -4) {
      return ResetPasswordMailConfirmed(auth, newPassword)
    } else {
      @Suppress("DEPRECATION")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = ResetPasswordMailConfirmed::class.java.getDeclaredConstructor(AuthParams::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter, and each bit still set in mask0 makes the
      // constructor use that parameter's declared default.
      return localConstructor.newInstance(auth, newPassword, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ResetPasswordMailConfirmed?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth")
    nullableAuthParamsAdapter.toJson(writer, `value`.auth)
    writer.name("new_password")
    nullableStringAdapter.toJson(writer, `value`.newPassword)
    writer.endObject()
  }
}
