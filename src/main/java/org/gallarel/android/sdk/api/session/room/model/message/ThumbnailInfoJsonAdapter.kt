/*
 * Converts ThumbnailInfo to and from a JSON object keyed "w", "h", "size" and "mimetype". While
 * reading, a bitmask records which of the three numeric keys were present. If all three were
 * present, the constructor is called directly. Otherwise the synthetic defaults constructor is
 * called through reflection and cached in a volatile field, so later calls reuse it.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class ThumbnailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("w", "h", "size", "mimetype")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "width")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "mimeType")

  /**
   * Written and read from whichever thread parses; volatile makes a cached constructor visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ThumbnailInfo>? = null

  override fun toString() = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("ThumbnailInfo").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): ThumbnailInfo {
    // All bits start set. Reading "w" clears bit 1, "h" clears bit 2 and "size" clears bit 4.
    var mask0 = -1

    // These zeros only fill the slots. When a key is missing, its mask bit stays set and the
    // defaults constructor applies the class's own default instead.
    var width: Int? = 0
    var height: Int? = 0
    var size: Long? = 0
    var mimeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        // A JSON null for a numeric key is an error naming both the property and the JSON key.
        width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "w", reader)
        mask0 = mask0 and (1.inv())
      }
      1 -> {
        height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "h", reader)
        mask0 = mask0 and (2.inv())
      }
      2 -> {
        size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        mask0 = mask0 and (4.inv())
      }
      3 -> {
        mimeType = nullableStringAdapter.fromJson(reader)
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
    }
    reader.endObject()
    // Example: when all three numeric keys are read, -1 with bits 1, 2 and 4 cleared equals
    // 0xfffffff8. If "h" is missing, the mask is 0xfffffffa and the reflective branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ThumbnailInfo(
          width = width!!,
          height = height!!,
          size = size!!,
          mimeType = mimeType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ThumbnailInfo::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters take defaults, and null fills
      // its marker parameter.
      localConstructor.newInstance(width, height, size, mimeType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ThumbnailInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing always emits all four keys, so output read back sets every mask bit and takes the
    // direct constructor path.
    writer.name("w")
    intAdapter.toJson(writer, value_.width)
    writer.name("h")
    intAdapter.toJson(writer, value_.height)
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("mimetype")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.endObject()
  }
}
