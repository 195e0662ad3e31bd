/*
 * Converts Predecessor values to and from a JSON object keyed room_id and event_id, with both
 * values going through one nullable String adapter. fromJson clears a bit of a mask for each key
 * it sees. It then calls the constructor directly when every key was present, or goes through a
 * cached reflective constructor so Kotlin can supply defaults for the missing keys. toJson writes
 * both properties in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PredecessorJsonAdapter(moshi: Moshi) : JsonAdapter<Predecessor>() {

  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "event_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomId")

  @Volatile
  private var constructorRef: Constructor<Predecessor>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(Predecessor)"
  }

  override fun fromJson(reader: JsonReader): Predecessor {
    var localEventId: String? = null
    var roomId: String? = null
    // Starts with all bits set; bit 0 stands for room_id and bit 1 for event_id, and a bit still
    // set at the end means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roomId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          localEventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // selectName returns -1 with unknown field name and will skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null also clears a bit, so it passes null rather than the default. Example:
    // only room_id present leaves 0xfffffffe, which fails this test.
    if (mask0 == 0xfffffffc.toInt()) {
      return Predecessor(
          roomId = roomId,
          eventId = localEventId
      )
    } else {
		var localConstructorRef: Constructor<Predecessor>? = constructorRef
		if (localConstructorRef == null) {
			localConstructorRef = Predecessor::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, Int::class.javaPrimitiveType , Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructorRef
		}
		@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
		return localConstructorRef.newInstance(roomId, localEventId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Predecessor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("event_id")
    nullableStringAdapter.toJson(writer, value_.eventId)
    writer.endObject()
  }
}
