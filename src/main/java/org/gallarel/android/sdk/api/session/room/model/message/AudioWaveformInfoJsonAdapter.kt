/*
 * Converts AudioWaveformInfo to and from a JSON object with a duration and a waveform array of
 * integers. The array is handled by a Moshi adapter for a List of Int whose elements may be null.
 * fromJson clears a mask bit for each key it sees, then uses either the direct constructor or a
 * cached reflective one that fills defaults. toJson writes both properties in order.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioWaveformInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioWaveformInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("duration", "waveform")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

  /**
   * Types.newParameterizedType builds the List<Integer> type at runtime, since a Kotlin class
   * literal cannot carry the element type.
   */
  private val nullableListOfNullableIntAdapter: JsonAdapter<List<Int?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "waveform")

  @Volatile
  private var constructorRef: Constructor<AudioWaveformInfo>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(AudioWaveformInfo)"
  }

  override fun fromJson(reader: JsonReader): AudioWaveformInfo {
    var mask0 = -1
    var duration: Int? = null
    var waveform: List<Int?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          waveform = nullableListOfNullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen gives 0xfffffffc. Example: {"waveform":[1,2]} alone leaves 0xfffffffe, so
    // duration takes its default through the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      return AudioWaveformInfo(
          duration = duration,
          waveform = waveform
      )
    } else {
		var localConstructorRef: Constructor<AudioWaveformInfo>? = constructorRef
		if (localConstructorRef == null) {
			localConstructorRef = AudioWaveformInfo::class.java.getDeclaredConstructor(
					Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructorRef
		}
		@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
		return localConstructorRef.newInstance(duration, waveform, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AudioWaveformInfo?) {
    // Null is rejected here rather than written; callers that need JSON null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("waveform")
    nullableListOfNullableIntAdapter.toJson(writer, value_.waveform)
    writer.endObject()
  }
}
