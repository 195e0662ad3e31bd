/*
 * Converts between IdentityRequestTokenResponse and a JSON object holding one "sid" string, using
 * Moshi. fromJson walks the object's names, reads "sid" through a String adapter and skips
 * everything else, then builds the response. toJson writes that one key back. Both directions
 * share the options table and string adapter built once in the constructor.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *  "sid": "abc123"
 * }
 * ```
 */
class IdentityRequestTokenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<IdentityRequestTokenResponse>() {
      /**
       * selectName returns index 0 for "sid" and -1 for any other name.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("sid")

      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "sid")

      /**
       * The capacity of 50 is exactly the length of
       * "GeneratedJsonAdapter(IdentityRequestTokenResponse)": 21 + 28 + 1 characters.
       */
      override fun toString(): String = buildString(50) {
          append("GeneratedJsonAdapter(").append("IdentityRequestTokenResponse").append(')')
      }

      override fun fromJson(reader: JsonReader): IdentityRequestTokenResponse {
        reader.beginObject()
        var sid: String? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                  // A JSON null here fails at once, while an absent key is only reported after the
                  // whole object is read. If "sid" appears twice, the last value wins.
                  sid = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("sid", "sid", reader)
                }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // A missing sid throws instead of falling back to a default, so a response is never built
        // without one.
        return IdentityRequestTokenResponse(
            sid = sid ?: throw Util.missingProperty("sid", "sid", reader)
        )
      }

      override fun toJson(writer: JsonWriter, value_: IdentityRequestTokenResponse?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sid)
        writer.endObject()
      }
    }
