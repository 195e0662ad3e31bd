/*
 * Converts KeysBackupData to and from a JSON object whose single key "rooms" maps room ids to
 * RoomKeysBackupData. fromJson records in a bit mask whether "rooms" appeared. If it did, fromJson
 * calls the primary constructor directly. Otherwise it reflectively calls the Kotlin synthetic
 * defaults constructor so that the property's default value applies. That reflected constructor is
 * cached in a volatile field shared across calls.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeysBackupDataJsonAdapter(moshi: Moshi) : JsonAdapter<KeysBackupData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rooms")

  private val mutableMapOfStringRoomKeysBackupDataAdapter:
      JsonAdapter<MutableMap<String, RoomKeysBackupData>> = moshi.adapter<MutableMap<String,
      RoomKeysBackupData>>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      RoomKeysBackupData::class.java), emptySet(), "roomIdToRoomKeysBackupData")

  /**
   * Volatile so that a constructor looked up on one thread is visible to others. Concurrent first
   * calls may each perform the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<KeysBackupData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("KeysBackupData").append(')') }

  override fun fromJson(reader: JsonReader): KeysBackupData {
    var roomIdToRoomKeysBackupData: MutableMap<String, RoomKeysBackupData>? = null
    // All bits set means every parameter still needs its default. Clearing bit 0 marks rooms as
    // supplied, so -1 and 1.inv() gives -2 when it was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roomIdToRoomKeysBackupData = mutableMapOfStringRoomKeysBackupDataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("roomIdToRoomKeysBackupData", "rooms", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return KeysBackupData(
        roomIdToRoomKeysBackupData = roomIdToRoomKeysBackupData as MutableMap<String, RoomKeysBackupData>
      )
    }
    // Reached only when rooms was absent. The defaults constructor takes the map (null here), the
    // mask with bit 0 still set, and a marker argument passed as null.
    val localConstructor: Constructor<KeysBackupData> = this.constructorRef ?:
        KeysBackupData::class.java.getDeclaredConstructor(MutableMap::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        roomIdToRoomKeysBackupData,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeysBackupData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rooms")
    mutableMapOfStringRoomKeysBackupDataAdapter.toJson(writer, value_.roomIdToRoomKeysBackupData)
    writer.endObject()
  }
}
