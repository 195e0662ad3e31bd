/*
 * Converts GroupProfile objects to and from JSON objects with five snake_case keys, all of them
 * nullable. fromJson reads the keys in any order and clears one bit of a mask for each key it
 * sees. If every key was seen it calls the primary constructor; otherwise it calls a reflected
 * default-arguments constructor, passing the mask so that absent properties get their declared
 * defaults. toJson always writes all five keys in a fixed order, and the cached reflective
 * constructor is the only state shared between calls.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [GroupProfile]; when properties are absent, the synthetic
 * default-arguments constructor is used through reflection.
 */
internal class GroupProfileJsonAdapter(moshi: Moshi) : JsonAdapter<GroupProfile>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for
   * short_description through 4 for long_description, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("short_description", "is_public",
      "avatar_url", "name", "long_description")

  /**
   * One nullable adapter serves all four String properties; the last argument only names the
   * property in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "shortDescription")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType, emptySet(), "isPublic")

  @Volatile
  private var constructorRef: Constructor<GroupProfile>? = null

  /**
   * Capacity 34 is the exact length: 21 characters of "GeneratedJsonAdapter(", 12 of
   * "GroupProfile" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GroupProfile").append(')') }

  override fun fromJson(reader: JsonReader): GroupProfile {
    var shortDescription: String? = null
    var isPublic: Boolean? = null
    var avatarUrl: String? = null
    var name: String? = null
    var longDescription: String? = null
    // Starts with every bit set; bit n stands for property n, and a bit still set later tells the
    // synthetic constructor to use that property's default. An explicit JSON null still clears the
    // bit, so null overrides the default while a missing key keeps it; a repeated key overwrites
    // the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shortDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          isPublic = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          longDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so objects with extra fields
          // still parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were read and no
    // defaults are needed.
    return if (mask0 == 0xffffffe0.toInt()) {
      GroupProfile(
        shortDescription = shortDescription,
        isPublic = isPublic,
        avatarUrl = avatarUrl,
        name = name,
        longDescription = longDescription
      )
    } else {
      // Example: input with only "name" leaves mask0 at 0xfffffff7, with bit 3 cleared and bits 0,
      // 1, 2 and 4 set, so this branch runs and those four properties take their defaults.
      val localConstructor: Constructor<GroupProfile> = this.constructorRef ?:
          GroupProfile::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that ends the looked-up signature.
      localConstructor.newInstance(
          shortDescription,
          isPublic,
          avatarUrl,
          name,
          longDescription,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupProfile?) {
    if (value_ == null) {
      // Null values are rejected here; wrapping with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("short_description")
    // Whether a null property is written as a null value or dropped together with its name follows
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("is_public")
    nullableBooleanAdapter.toJson(writer, value_.isPublic)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("long_description")
    nullableStringAdapter.toJson(writer, value_.longDescription)
    writer.endObject()
  }
}
