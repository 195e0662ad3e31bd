/*
 * Converts GroupUser to and from its JSON object with Moshi, mapping snake_case keys to the five
 * properties. fromJson reads the object once, filling locals through three delegate adapters and
 * clearing a bit in an int mask for each defaulted property it sees. After the loop, the mask
 * picks either the plain constructor or a default-aware constructor found by reflection and
 * cached. toJson writes all five keys back.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupUserJsonAdapter(moshi: Moshi) : JsonAdapter<GroupUser>() {
  /**
   * selectName returns a key's index in this list, so branches 0 to 4 below must keep this order;
   * unlisted keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display_name", "user_id",
      "is_privileged", "avatar_url", "is_public")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "displayName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isPrivileged")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "avatarUrl")

  /**
   * Filled on the first fromJson call that needs it, then reused; two threads racing here just
   * look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<GroupUser>? = null

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("GroupUser").append(')')
  }

  override fun fromJson(reader: JsonReader): GroupUser {
    var displayName: String? = null
    var userId: String? = null
    // Primitive constructor parameters cannot take null, so false is a placeholder that the
    // constructor replaces with the default while the key's mask bit is still set.
    var isPrivileged: Boolean? = false
    var avatarUrl: String? = null
    var isPublic: Boolean? = false
    // All bits start set, and a cleared bit means the key was read: bits 0, 2, 3 and 4 are
    // displayName, isPrivileged, avatarUrl and isPublic. userId has no bit and is required below.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "display_name", reader)
          mask = mask and (1.inv())
        }
        // A JSON null throws here, while an absent key is only caught after the loop by
        // missingProperty.
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        2 -> {
          isPrivileged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivileged",
              "is_privileged", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          // An explicit JSON null still clears bit 3, so the null is kept rather than replaced by
          // the default.
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
              "is_public", reader)
          mask = mask and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -30 is -1 with 1+4+8+16 = 29 cleared, so this path runs only when all four defaulted keys
    // were read, and the casts never meet the initial nulls.
    if (mask == -30) {
      @Suppress("UNCHECKED_CAST")
      return GroupUser(
          displayName = displayName as String,
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          isPrivileged = isPrivileged as Boolean,
          avatarUrl = avatarUrl,
          isPublic = isPublic as Boolean
      )
    } else {
      // Example: only user_id and display_name present leaves mask at -2, so defaults fill
      // isPrivileged, avatarUrl and isPublic.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The types must match GroupUser's parameters plus the Int mask and marker, or the lookup
        // throws.
        constructorRef =
            GroupUser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          displayName,
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          isPrivileged,
          avatarUrl,
          isPublic,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written in this fixed order, avatar_url included when null.
    writer.beginObject()
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("is_privileged")
    booleanAdapter.toJson(writer, value_.isPrivileged)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("is_public")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.endObject()
  }
}
