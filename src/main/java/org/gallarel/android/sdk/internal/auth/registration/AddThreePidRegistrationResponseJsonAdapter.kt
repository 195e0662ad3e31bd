/*
 * Converts an AddThreePidRegistrationResponse to and from JSON, where "sid" is required and four
 * other keys are optional. fromJson reads keys into locals and checks sid for null both when it is
 * read and after the loop ends. It tracks the optional keys in a bitmask and picks the direct
 * constructor when all four are present; otherwise it picks a cached reflective constructor that
 * applies defaults. toJson writes the same five keys in the order they appear in options.
 */
package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [AddThreePidRegistrationResponse].
 *
 * The constructor taking the defaults mask is looked up the first time it is needed,
 * and `fromJson()` selects by property index, not property name.
 */
class AddThreePidRegistrationResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AddThreePidRegistrationResponse>() {
  /**
   * selectName returns indices 0 to 4 in this order, and the when branches in fromJson depend on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sid",
      "submit_url", "msisdn", "intl_fmt", "success")

  /**
   * This adapter is non-null, but fromJson below still checks its result, because an explicit JSON
   * null for sid has to be rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(),
      "submitUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "success")

  /**
   * Filled on first use by an object that has a missing optional key; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AddThreePidRegistrationResponse>? = null

  /**
   * Capacity 53 is 21 characters of prefix, plus 31 of class name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String =
      buildString(53) {
    append("GeneratedJsonAdapter(").append("AddThreePidRegistrationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AddThreePidRegistrationResponse {
    var sid: String? = null
    var submitUrl: String? = null
    var msisdn: String? = null
    var formattedMsisdn: String? = null
    var success: Boolean? = null
    // Only bits 1 to 4 are ever cleared, one for each optional key; bit 0, for sid, stays set in
    // every case.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sid = stringAdapter.fromJson(reader)
          // A key that is present with a null value fails here, before the missing-key check.
          if (sid == null) {
            throw Util.unexpectedNull("sid", "sid", reader)
          }
        }
        1 -> {
          submitUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          msisdn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          formattedMsisdn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 minus bits 1 to 4 (2+4+8+16=30) is -31, so all four optional keys were present.
    if (mask0 == -31) {
      if (sid == null) {
        // Reached when the object had no sid key at all.
        throw Util.missingProperty("sid", "sid", reader)
      }
      return AddThreePidRegistrationResponse(sid, submitUrl, msisdn,
          formattedMsisdn, success)
    } else {
      @Suppress("DEPRECATION")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = AddThreePidRegistrationResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // This path is taken whenever an optional key was absent, whether or not sid appeared, so a
      // missing sid must be rejected here too.
      return localConstructor.newInstance(
          sid ?: throw Util.missingProperty("sid", "sid", reader),
          submitUrl,
          msisdn,
          formattedMsisdn,
          success,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written, even when its value is null; the writer's serializeNulls setting decides
   * whether the null pairs appear in the output.
   */
  override fun toJson(writer: JsonWriter, `value`: AddThreePidRegistrationResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sid")
    stringAdapter.toJson(writer, `value`.sid)
    writer.name("submit_url")
    nullableStringAdapter.toJson(writer, `value`.submitUrl)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, `value`.msisdn)
    writer.name("intl_fmt")
    nullableStringAdapter.toJson(writer, `value`.formattedMsisdn)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, `value`.success)
    writer.endObject()
  }
}
