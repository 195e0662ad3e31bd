package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RoomSyncSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomSyncSummary>() {
  public override fun toString(): String = "GeneratedJsonAdapter(" + "RoomSyncSummary" + ")"

  private val options: JsonReader.Options = JsonReader.Options.of("m.heroes", "m.joined_member_count",
      "m.invited_member_count")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "heroes")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "joinedMembersCount")

  @Volatile
  private var constructorRef: Constructor<RoomSyncSummary>? = null

  public override fun fromJson(reader: JsonReader): RoomSyncSummary {
    var heroes: List<String>? = null
    var joinedMembersCount: Int? = null
    var invitedMembersCount: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          heroes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroes",
              "m.heroes", reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          joinedMembersCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          invitedMembersCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly without reflection.
      @Suppress("UNCHECKED_CAST")
      RoomSyncSummary(
          heroes = heroes as List<String>,
          joinedMembersCount = joinedMembersCount,
          invitedMembersCount = invitedMembersCount
      )
    } else {
      val localConstructor: Constructor<RoomSyncSummary> = this.constructorRef ?:
          RoomSyncSummary::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          heroes,
          joinedMembersCount,
          invitedMembersCount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RoomSyncSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("m.heroes")
    listOfStringAdapter.toJson(writer, value_.heroes)
    writer.name("m.joined_member_count")
    nullableIntAdapter.toJson(writer, value_.joinedMembersCount)
    writer.name("m.invited_member_count")
    nullableIntAdapter.toJson(writer, value_.invitedMembersCount)
    writer.endObject()
  }
}
