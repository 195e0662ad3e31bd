/*
 * Converts NewDeviceContent to and from a JSON object holding an optional device_id string and an
 * optional rooms list of strings. fromJson reads the keys in any order and skips unknown ones. A
 * two-bit mask then picks the plain constructor when both keys appeared, or a cached reflective
 * constructor that lets the class default the missing ones. toJson writes both keys in a fixed
 * order.
 */
package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [NewDeviceContent].
 */
class NewDeviceContentJsonAdapter(moshi: Moshi) : JsonAdapter<NewDeviceContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device_id", "rooms")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceId")

  /**
   * Built from a parameterized List<String> type so that each element is read as a string.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rooms")

  @Volatile
  private var constructorRef: Constructor<NewDeviceContent>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("NewDeviceContent").append(')')
  }

  override fun fromJson(reader: JsonReader): NewDeviceContent {
    var deviceId: String? = null
    var rooms: List<String>? = null
    // Bit 0 tracks device_id and bit 1 tracks rooms; a key counts as present even when its value
    // is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          rooms = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits were cleared, so both keys were present. With only device_id present the
    // mask is -2, and the set bit 1 makes the constructor default rooms.
    if (mask0 == -4) {
      return NewDeviceContent(
          deviceId = deviceId,
          rooms = rooms
      )
    } else {
      val localConstructor: Constructor<NewDeviceContent> = this.constructorRef ?:
      NewDeviceContent::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          deviceId,
          rooms,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewDeviceContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("rooms")
    nullableListOfStringAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }
}
