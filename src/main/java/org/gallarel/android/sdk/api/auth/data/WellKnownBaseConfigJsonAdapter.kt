/*
 * Converts WellKnownBaseConfig to and from a JSON object whose single key base_url maps to the
 * baseURL property. fromJson uses a one-bit mask to choose between the primary constructor and,
 * when the key is absent, the cached default-argument constructor.
 */
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [WellKnownBaseConfig].
 */
class WellKnownBaseConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WellKnownBaseConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "baseURL")

  @Volatile
  private var constructorRef: Constructor<WellKnownBaseConfig>? = null

  /**
   * 41 is the exact length of the built string, so the builder never has to grow.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WellKnownBaseConfig").append(')') }

  override fun fromJson(reader: JsonReader): WellKnownBaseConfig {
    var mask0 = -1
    var baseURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          baseURL = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that base_url was present, even when its value is JSON null, so
          // a null there is kept rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffffe only when the key was read; otherwise it stays -1, and the
    // reflective call passes bit 0 set so baseURL takes its declared default.
    if (mask0 == 0xfffffffe.toInt()) {
      return WellKnownBaseConfig(
          baseURL = baseURL
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WellKnownBaseConfig> =
          this.constructorRef ?: WellKnownBaseConfig::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          baseURL,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WellKnownBaseConfig?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base_url")
    nullableStringAdapter.toJson(writer, value_.baseURL)
    writer.endObject()
  }
}
