/*
 * Converts GroupRoom objects to and from JSON objects with nine snake_case keys. fromJson records
 * which keys appeared in a bit mask. It rejects explicit nulls for aliases, num_joined_members,
 * room_id, world_readable and guest_can_join, and it requires room_id to be present. When all
 * eight keys that have defaults were seen, it calls the primary constructor; otherwise a cached
 * reflected default-arguments constructor takes the mask and fills in the absent properties.
 * toJson writes all nine keys in a fixed order.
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
 * A `JsonAdapter` for [GroupRoom]; when properties are absent, the synthetic
 * default-arguments constructor is used through reflection.
 */
internal class GroupRoomJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRoom>() {
  /**
   * Positions 0 to 8 here are both the when branch numbers and the mask0 bit positions in
   * fromJson, so adding or reordering a key means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aliases", "canonical_alias",
      "name", "num_joined_members", "room_id", "topic", "world_readable", "guest_can_join",
      "avatar_url")

  /**
   * Built from a parameterized List<String> type so that each element is read as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "aliases")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "canonicalAlias")

  /**
   * These adapters are non-nullable; when one yields null for a JSON null, fromJson turns that
   * into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numJoinedMembers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "worldReadable")

  @Volatile
  private var constructorRef: Constructor<GroupRoom>? = null

  /**
   * 31 is the exact length: 21 characters of "GeneratedJsonAdapter(", 9 of "GroupRoom" and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GroupRoom").append(')') }

  override fun fromJson(reader: JsonReader): GroupRoom {
    var aliases: List<String>? = null
    var canonicalAlias: String? = null
    var name: String? = null
    // This value and the two Booleans below start at 0 and false, not null, because the reflected
    // constructor declares primitive int and boolean parameters and newInstance cannot unbox null
    // into them. When the key is absent, the bit stays set and the constructor ignores the passed
    // value.
    var numJoinedMembers: Int? = 0
    var roomId: String? = null
    var topic: String? = null
    var worldReadable: Boolean? = false
    var guestCanJoin: Boolean? = false
    var avatarUrl: String? = null
    // Bit n still set at the end means the key at position n in options was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          aliases = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("aliases", "aliases", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          canonicalAlias = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          numJoinedMembers = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("numJoinedMembers", "num_joined_members", reader)
          mask0 = mask0 and 0x8.inv()
        }
        // room_id clears no bit because it has no default. Its bit, 0x10, stays set in every
        // outcome, and a missing room_id is caught later by missingProperty.
        4 -> roomId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("roomId", "room_id", reader)
        5 -> {
          topic = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // An explicit null for a non-nullable property throws a JsonDataException that names
          // both the property and its JSON key.
          worldReadable = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("worldReadable", "world_readable", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          guestCanJoin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guestCanJoin",
              "guest_can_join", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe10 is -1 with bits 0 to 8 cleared except bit 4, the room_id bit that is never
    // cleared, so this branch means all eight defaultable keys were read. Each bit for a
    // non-nullable property is cleared only after a non-null assignment, so the !! operators below
    // cannot fail here.
    return if (mask0 == 0xfffffe10.toInt()) {
      GroupRoom(
        aliases = aliases!!,
        canonicalAlias = canonicalAlias,
        name = name,
        numJoinedMembers = numJoinedMembers!!,
        roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
        topic = topic,
        worldReadable = worldReadable!!,
        guestCanJoin = guestCanJoin!!,
        avatarUrl = avatarUrl
      )
    } else {
      // Example: input with only aliases and room_id leaves mask0 at 0xfffffffe, with bits 1, 2,
      // 3, 5, 6, 7 and 8 set, so those seven properties take their defaults. The parameter types
      // must match the declared constructor exactly, including primitive int and boolean.
      val localConstructor: Constructor<GroupRoom> = this.constructorRef ?:
          GroupRoom::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // roomId is checked before the call, so a missing room_id fails with missingProperty in both
      // branches rather than reaching the constructor as null.
      localConstructor.newInstance(
          aliases,
          canonicalAlias,
          name,
          numJoinedMembers,
          roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
          topic,
          worldReadable,
          guestCanJoin,
          avatarUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupRoom?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aliases")
    // The non-null properties are passed straight to non-nullable adapters; only the nullable ones
    // can be written as null.
    listOfStringAdapter.toJson(writer, value_.aliases)
    writer.name("canonical_alias")
    nullableStringAdapter.toJson(writer, value_.canonicalAlias)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("num_joined_members")
    intAdapter.toJson(writer, value_.numJoinedMembers)
    writer.name("room_id")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("topic")
    nullableStringAdapter.toJson(writer, value_.topic)
    writer.name("world_readable")
    booleanAdapter.toJson(writer, value_.worldReadable)
    writer.name("guest_can_join")
    booleanAdapter.toJson(writer, value_.guestCanJoin)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
