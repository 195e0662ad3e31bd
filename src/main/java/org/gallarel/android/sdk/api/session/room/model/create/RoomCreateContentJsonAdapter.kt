/*
 * Converts RoomCreateContent to and from a JSON object with the keys creator, room_version,
 * predecessor and type. The three string fields share one nullable String adapter, while the
 * nested predecessor object is handed to whatever adapter the Moshi instance supplies for
 * Predecessor. Parsing records seen keys in a bit mask and picks between a direct constructor call
 * and a cached reflective one that fills defaults. Writing emits the four properties in the same
 * order as the options.
 */
package org.gallarel.android.sdk.api.session.room.model.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomCreateContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomCreateContent>() {

  private val options: JsonReader.Options = JsonReader.Options.of("creator", "room_version",
      "predecessor", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "creator")

  private val nullablePredecessorAdapter: JsonAdapter<Predecessor?> =
      moshi.adapter(Predecessor::class.java, emptySet(), "predecessor")

  /**
   * Volatile so a constructor stored by one thread is visible to others; two threads racing may
   * each look it up, and the later write just replaces an equivalent reference.
   */
  @Volatile
  private var constructorRef: Constructor<RoomCreateContent>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(RoomCreateContent)"
  }

  override fun fromJson(reader: JsonReader): RoomCreateContent {
    var mask0 = -1
    var roomVersion: String? = null
    var predecessor: Predecessor? = null
    var creator: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          creator = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roomVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          predecessor = nullablePredecessorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 3 map to the four keys in options order. Example: {"creator":"a","type":null}
    // leaves 0xfffffff6, so room_version and predecessor take their defaults while type is set to
    // null.
    if (mask0 == 0xfffffff0.toInt()) {
      return RoomCreateContent(
          creator = creator,
          roomVersion = roomVersion,
          predecessor = predecessor,
          type = type
      )
    } else {
		var localConstructorRef: Constructor<RoomCreateContent>? = constructorRef
		if (localConstructorRef == null) {
			// The parameter classes must match the synthetic constructor's signature exactly,
			// including the trailing Int mask and the marker, or getDeclaredConstructor throws
			// NoSuchMethodException.
			localConstructorRef = RoomCreateContent::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, Predecessor::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructorRef
		}
		@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
		return localConstructorRef.newInstance(creator, roomVersion, predecessor, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomCreateContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creator")
    nullableStringAdapter.toJson(writer, value_.creator)
    writer.name("room_version")
    nullableStringAdapter.toJson(writer, value_.roomVersion)
    writer.name("predecessor")
    nullablePredecessorAdapter.toJson(writer, value_.predecessor)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
