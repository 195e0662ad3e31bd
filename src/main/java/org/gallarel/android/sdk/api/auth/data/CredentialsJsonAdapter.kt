/*
 * Converts Credentials to and from a JSON object with the keys user_id, access_token,
 * refresh_token, home_server, device_id and well_known. user_id and access_token go through a
 * non-null String adapter and must be present and non-null. The other three string keys use a
 * nullable adapter, and well_known uses a DiscoveryInformation adapter. Only well_known is tracked
 * in the bitmask, so its presence alone decides between the primary constructor and the reflected
 * default-argument constructor cached in constructorRef. toJson writes all six keys in options
 * order.
 */
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<Credentials>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("user_id", "access_token", "refresh_token",
      "home_server", "device_id", "well_known")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  private val nullableDiscoveryInformationAdapter: JsonAdapter<DiscoveryInformation?> =
      moshi.adapter(DiscoveryInformation::class.java, emptySet(), "discoveryInformation")

  @Volatile
  private var constructorRef: Constructor<Credentials>? = null

  /**
   * 33 is 21 characters of prefix plus 11 for the class name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Credentials").append(')') }

  override fun fromJson(reader: JsonReader): Credentials {
    var mask0 = -1
    var userId: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var homeServer: String? = null
    var deviceId: String? = null
    var discoveryInformation: DiscoveryInformation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
        {
          // An explicit JSON null fails here with unexpectedNull, while an absent key is caught
          // only after the loop by missingProperty, so the two cases raise different errors.
          userId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userId", "user_id", reader)

        }
        1 ->
        {
          accessToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accessToken", "access_token", reader)

        }
        // These three keys are not tracked in the mask, so when absent they stay null and null is
        // passed to the constructor rather than any default.
        2 -> refreshToken = nullableStringAdapter.fromJson(reader)
        3 -> homeServer = nullableStringAdapter.fromJson(reader)
        4 -> deviceId = nullableStringAdapter.fromJson(reader)
        5 ->
        {
          discoveryInformation = nullableDiscoveryInformationAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 ->
        {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -33 is -1 with only bit 5 (value 32) cleared, meaning well_known was read, even if its value
    // was null; without it the default-argument constructor supplies the default for
    // discoveryInformation.
    return if (mask0 == -33) {
      Credentials(
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
          reader),
          refreshToken = refreshToken,
          homeServer = homeServer,
          deviceId = deviceId,
          discoveryInformation = discoveryInformation
      )
    } else {
      val localConstructorRef = constructorRef
      // The parameter types must match the declared constructor exactly, followed by the Int mask
      // and the marker type, or getDeclaredConstructor throws NoSuchMethodException.
      val constructor: Constructor<Credentials> = localConstructorRef ?:
          Credentials::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, DiscoveryInformation::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The required-field checks are repeated on this path, so a missing user_id or access_token
      // still fails before newInstance runs.
      constructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
          refreshToken,
          homeServer,
          deviceId,
          discoveryInformation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Credentials?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    // The non-null adapter is used for the required fields, matching their non-null properties;
    // whether the null nullable fields appear in the output depends on the writer's serializeNulls
    // setting.
    stringAdapter.toJson(writer, value_.userId)

    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)

    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)

    writer.name("home_server")
    nullableStringAdapter.toJson(writer, value_.homeServer)

    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.deviceId)

    writer.name("well_known")
    nullableDiscoveryInformationAdapter.toJson(writer, value_.discoveryInformation)

    writer.endObject()
  }
}
