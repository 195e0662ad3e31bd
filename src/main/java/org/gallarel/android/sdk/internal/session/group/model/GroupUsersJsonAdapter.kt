/*
 * Converts GroupUsers to and from JSON with Moshi, reading total_user_count_estimate as an Int and
 * chunk as a list of GroupUser through a list adapter. fromJson tracks in a mask whether chunk,
 * the only defaulted property, was read. It then builds the object directly or through a
 * reflectively found default-aware constructor cached on the adapter. toJson writes both keys
 * back.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupUsersJsonAdapter(moshi: Moshi) : JsonAdapter<GroupUsers>() {
  /**
   * Index 0 and 1 here are the branch numbers in fromJson, so the order must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_user_count_estimate", "chunk")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "totalUserCountEstimate")

  private val listOfGroupUserAdapter: JsonAdapter<List<GroupUser>> =
      moshi.adapter<List<GroupUser>>(Types.newParameterizedType(List::class.java, GroupUser::class.java),
      emptySet(), "users")

  @Volatile
  private var constructorRef: Constructor<GroupUsers>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("GroupUsers").append(')')
  }

  override fun fromJson(reader: JsonReader): GroupUsers {
    var totalUserCountEstimate: Int? = null
    var users: List<GroupUser>? = null
    // Only bit 1 (users) is ever cleared; totalUserCountEstimate has no bit because it has no
    // fallback and is required.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and an absent key throws missingProperty after the loop.
        0 -> totalUserCountEstimate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalUserCountEstimate", "total_user_count_estimate", reader)
        1 -> {
          users = listOfGroupUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
              "chunk", reader)
          mask = mask and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 is -1 with bit 1 cleared, meaning chunk was read, so users is non-null and the cast
    // holds.
    if (mask == -3) {
      @Suppress("UNCHECKED_CAST")
      return GroupUsers(
          totalUserCountEstimate = totalUserCountEstimate ?: throw Util.missingProperty("totalUserCountEstimate",
              "total_user_count_estimate", reader),
          users = users as List<GroupUser>
      )
    } else {
      // Example: {"total_user_count_estimate": 5} leaves mask at -1, so users is passed as null
      // and the constructor supplies its default list.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Parameters are the two properties, the Int mask and the marker type; a mismatch with
        // GroupUsers makes the lookup throw.
        constructorRef =
            GroupUsers::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          totalUserCountEstimate ?: throw Util.missingProperty("totalUserCountEstimate",
              "total_user_count_estimate", reader),
          users,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupUsers?) {
    // Nulls must be handled by wrapping this adapter with nullSafe(), not here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_user_count_estimate")
    intAdapter.toJson(writer, value_.totalUserCountEstimate)
    writer.name("chunk")
    // The list adapter writes each element through the GroupUser adapter resolved from the same
    // Moshi instance.
    listOfGroupUserAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
