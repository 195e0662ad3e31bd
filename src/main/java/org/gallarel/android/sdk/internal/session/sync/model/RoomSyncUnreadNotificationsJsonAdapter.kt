package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.events.model.Event

internal class RoomSyncUnreadNotificationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomSyncUnreadNotifications>() {
  public override fun toString(): String = "GeneratedJsonAdapter(" + "RoomSyncUnreadNotifications" + ")"

  private val options: JsonReader.Options = JsonReader.Options.of("events", "notification_count",
      "highlight_count")

  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
      moshi.adapter<List<Event>?>(Types.newParameterizedType(List::class.java, Event::class.java),
      emptySet(), "events")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "notificationCount")

  @Volatile
  private var constructorRef: Constructor<RoomSyncUnreadNotifications>? = null

  public override fun fromJson(reader: JsonReader): RoomSyncUnreadNotifications {
    var events: List<Event>? = null
    var notificationCount: Int? = null
    var highlightCount: Int? = null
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
          notificationCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          highlightCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, invoke the constructor directly without reflection.
      @Suppress("UNCHECKED_CAST")
      RoomSyncUnreadNotifications(
          events = events,
          notificationCount = notificationCount,
          highlightCount = highlightCount
      )
    } else {
      val localConstructor: Constructor<RoomSyncUnreadNotifications> = this.constructorRef ?:
          RoomSyncUnreadNotifications::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          events,
          notificationCount,
          highlightCount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RoomSyncUnreadNotifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    nullableListOfEventAdapter.toJson(writer, value_.events)
    writer.name("notification_count")
    nullableIntAdapter.toJson(writer, value_.notificationCount)
    writer.name("highlight_count")
    nullableIntAdapter.toJson(writer, value_.highlightCount)
    writer.endObject()
  }
}
