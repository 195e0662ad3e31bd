/*
 * Converts AudioInfo to and from a JSON object with the keys mimetype, size and duration, reading
 * and writing them through nullable String, Long and Int adapters obtained from Moshi. fromJson
 * marks each seen key in a bit mask and builds the object directly only when all three appeared,
 * otherwise through a reflective constructor cached in constructorRef. toJson hands every
 * property, including nulls, to its adapter.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("mimetype", "size", "duration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mimeType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "size")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  @Volatile
  private var constructorRef: Constructor<AudioInfo>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(AudioInfo)"
  }

  override fun fromJson(reader: JsonReader): AudioInfo {
    var mimeType: String? = null
    var size: Long? = null
    var duration: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mimeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          size = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the JSON do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits clear, one per key. A duplicate key overwrites the earlier
    // value and clears the same bit again, so it never changes the outcome of this test.
    if (mask0 == 0xfffffff8.toInt()) {
      return AudioInfo(
          mimeType = mimeType,
          size = size,
          duration = duration
      )
    } else {
		var localConstructorRef: Constructor<AudioInfo>? = constructorRef
		if (localConstructorRef == null) {
			// Size and duration are looked up as boxed Long and Integer, matching their nullable
			// types; the Int primitive after them is the defaults mask.
			localConstructorRef = AudioInfo::class.java.getDeclaredConstructor(String::class.java,
					Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructorRef
		}
		@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
		return localConstructorRef.newInstance(mimeType, size, duration, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AudioInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mimetype")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value_.size)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
