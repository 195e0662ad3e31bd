/*
 * Maps WebClientConfigDefaultServerConfig to and from a JSON object whose only known key,
 * m.homeserver, holds a nested object. The nested value is handed to the adapter that Moshi
 * returns for WebClientConfigBaseConfig. As in that type's own adapter, mask0 separates an absent
 * key from an explicit null. An absent key leaves homeServer to its default, while an explicit
 * null sets it to null.
 */
package org.gallarel.android.sdk.internal.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebClientConfigDefaultServerConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebClientConfigDefaultServerConfig>() {
  /**
   * The dot is part of the key name, which is matched as one literal name and not as a nested
   * path.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("m.homeserver")

  private val nullableWebClientConfigBaseConfigAdapter: JsonAdapter<WebClientConfigBaseConfig?> =
      moshi.adapter(WebClientConfigBaseConfig::class.java, emptySet(), "homeServer")

  /**
   * Filled by the first fromJson call that needs defaults and reused on later calls.
   */
  @Volatile
  private var constructorRef: Constructor<WebClientConfigDefaultServerConfig>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("WebClientConfigDefaultServerConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): WebClientConfigDefaultServerConfig {
    var homeServer: WebClientConfigBaseConfig? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             homeServer = nullableWebClientConfigBaseConfigAdapter.fromJson(reader)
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
      return WebClientConfigDefaultServerConfig(
          homeServer = homeServer
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          WebClientConfigDefaultServerConfig::class.java.getDeclaredConstructor(WebClientConfigBaseConfig::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 is -1 here, so bit 0 tells the constructor to use the default for homeServer. The
      // null passed in its place is ignored.
      return localConstructor.newInstance(
          homeServer,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WebClientConfigDefaultServerConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("m.homeserver")
    nullableWebClientConfigBaseConfigAdapter.toJson(writer, value_.homeServer)
    writer.endObject()
  }
}
