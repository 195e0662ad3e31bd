/*
 * Converts GroupRooms to and from a JSON object whose "chunk" array holds the rooms and whose
 * total_room_count_estimate is an optional count. fromJson uses the same bit-mask scheme as the
 * other adapters, where each key that is present clears its bit. If either key was missing, the
 * cached reflected default-arguments constructor applies the defaults. Each element of chunk is
 * parsed by the adapter Moshi supplies for GroupRoom.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [GroupRooms]; when properties are absent, the synthetic
 * default-arguments constructor is used through reflection.
 */
internal class GroupRoomsJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRooms>() {
  /**
   * The JSON key "chunk" maps to the property rooms; indexes 0 and 1 here are also the branch
   * numbers and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_room_count_estimate",
      "chunk")

  /**
   * javaObjectType selects the boxed Integer, so null is a legal value and matches the Integer
   * parameter of the reflected constructor.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalRoomCountEstimate")

  private val listOfGroupRoomAdapter: JsonAdapter<List<GroupRoom>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, GroupRoom::class.java), emptySet(), "rooms")

  @Volatile
  private var constructorRef: Constructor<GroupRooms>? = null

  /**
   * 32 is the exact length: 21 characters of "GeneratedJsonAdapter(", 10 of "GroupRooms" and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GroupRooms").append(')') }

  override fun fromJson(reader: JsonReader): GroupRooms {
    var totalRoomCountEstimate: Int? = null
    var rooms: List<GroupRoom>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalRoomCountEstimate = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit null chunk throws a JsonDataException, while an empty array gives an empty
          // list and still clears the bit.
          rooms = listOfGroupRoomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rooms",
              "chunk", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read.
    return if (mask0 == 0xfffffffc.toInt()) {
      GroupRooms(
        totalRoomCountEstimate = totalRoomCountEstimate,
        rooms = rooms!!
      )
    } else {
      // Example: {"chunk": []} leaves mask0 at 0xfffffffe with bit 0 set, so this branch runs and
      // totalRoomCountEstimate takes its default.
      val localConstructor: Constructor<GroupRooms> = this.constructorRef ?:
          GroupRooms::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          totalRoomCountEstimate,
          rooms,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupRooms?) {
    // Null values are rejected here; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_room_count_estimate")
    nullableIntAdapter.toJson(writer, value_.totalRoomCountEstimate)
    writer.name("chunk")
    listOfGroupRoomAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }
}
