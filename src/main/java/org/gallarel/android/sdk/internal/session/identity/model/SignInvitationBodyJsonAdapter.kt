/*
 * Reads and writes a SignInvitationBody as a JSON object with three string keys: "mxid", "token"
 * and "private_key". fromJson puts each recognised key into its own nullable local and skips
 * unknown names along with their values. Only after the closing brace does it check that all three
 * keys were found, and then it calls the constructor. toJson emits the keys in the fixed order
 * mxid, token, private_key. All three fields go through one String adapter, so any change in how
 * strings are read or written affects them alike.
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
 *  "mxid": "@bot:example.org",
 *  "token": "abc123",
 *  "private_key": "<private_key>"
 * }
 * ```
 */
class SignInvitationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SignInvitationBody>() {
      /**
       * Positions 0, 1 and 2 map to mxid, token and private_key in the when branches below.
       * Reordering this list means renumbering those branches.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("mxid", "token", "private_key")

      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "mxid")

      /**
       * 40 = 21 characters for the prefix + 18 for the type name + 1 for the closing parenthesis.
       */
      override fun toString(): String = buildString(40) {
          append("GeneratedJsonAdapter(").append("SignInvitationBody").append(')')
      }

      override fun fromJson(reader: JsonReader): SignInvitationBody {
        reader.beginObject()
        var mxid: String? = null
        var token: String? = null
        var privateKey: String? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                  mxid = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("mxid", "mxid", reader)
                }
            // For example, {"token": null} throws unexpectedNull naming token here. An object with
            // no token key at all gets through the loop and fails at the constructor call instead.
            1 -> {
                  token = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("token", "token", reader)
                }
            2 -> {
                  privateKey = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("private_key", "private_key", reader)
                }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipValue consumes a whole nested object or array, so unknown keys of any shape
              // are tolerated.
              reader.skipValue()
            }
          }
        }
        // endObject runs before the presence checks, so the whole object has been consumed before
        // any missingProperty error is raised.
        reader.endObject()
        return SignInvitationBody(
            mxid = mxid ?: throw Util.missingProperty("mxid", "mxid", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            private_key = privateKey ?: throw Util.missingProperty("private_key", "private_key",
                reader)
        )
      }

      override fun toJson(writer: JsonWriter, value_: SignInvitationBody?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mxid")
        stringAdapter.toJson(writer, value_.mxid)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("private_key")
        // The key private_key matches the constructor parameter used in fromJson, so the same
        // property is written and read back.
        stringAdapter.toJson(writer, value_.private_key)
        writer.endObject()
      }
    }
