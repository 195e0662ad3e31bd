package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.events.model.Event

internal class RoomSyncTimelineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomSyncTimeline>() {
  public override fun toString(): String = "GeneratedJsonAdapter(" + "RoomSyncTimeline" + ")"

  private val options: JsonReader.Options = JsonReader.Options.of("events", "limited", "prev_batch")

  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
      moshi.adapter<List<Event>?>(Types.newParameterizedType(List::class.java, Event::class.java),
      emptySet(), "events")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "limited")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "prevToken")

  @Volatile
  private var constructorRef: Constructor<RoomSyncTimeline>? = null

  public override fun fromJson(reader: JsonReader): RoomSyncTimeline {
    var events: List<Event>? = null
    var limited: Boolean? = false
    var prevToken: String? = null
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
          events = nullableListOfEventAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          limited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limited", "limited",
              reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          prevToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly without reflection.
      @Suppress("UNCHECKED_CAST")
      RoomSyncTimeline(
          events = events, 
          limited = limited as kotlin.Boolean, 
          prevToken = prevToken
      )
    } else {
      val localConstructor: Constructor<RoomSyncTimeline> = this.constructorRef ?:
          RoomSyncTimeline::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          events,
          limited,
          prevToken,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RoomSyncTimeline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    nullableListOfEventAdapter.toJson(writer, value_.events)
    writer.name("limited")
    booleanAdapter.toJson(writer, value_.limited)
    writer.name("prev_batch")
    nullableStringAdapter.toJson(writer, value_.prevToken)
    writer.endObject()
  }
}
