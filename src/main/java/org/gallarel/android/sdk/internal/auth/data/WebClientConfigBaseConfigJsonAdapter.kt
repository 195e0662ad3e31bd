/*
 * Maps WebClientConfigBaseConfig to and from a JSON object with one optional base_url key that
 * holds a string or null. fromJson tracks in mask0 whether the key was present at all, because an
 * explicit null and a missing key are handled differently. Only absence lets baseURL take its
 * constructor default.
 */
package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebClientConfigBaseConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WebClientConfigBaseConfig>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("base_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "baseURL")

  @Volatile
  private var constructorRef: Constructor<WebClientConfigBaseConfig>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WebClientConfigBaseConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): WebClientConfigBaseConfig {
    var baseURL: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          baseURL = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value is null, so "base_url": null gives baseURL null
          // rather than the default.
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WebClientConfigBaseConfig(
          baseURL = baseURL
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          WebClientConfigBaseConfig::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // This branch is reached only when base_url was absent. mask0 is then still -1, so bit 0 is
      // set and the constructor applies the default for baseURL.
      return localConstructor.newInstance(
          baseURL,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WebClientConfigBaseConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base_url")
    // baseURL is always written under base_url, including when it is null.
    nullableStringAdapter.toJson(writer, value_.baseURL)
    writer.endObject()
  }
}
