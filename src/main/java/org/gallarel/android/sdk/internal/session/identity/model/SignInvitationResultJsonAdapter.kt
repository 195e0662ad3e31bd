/*
 * Maps SignInvitationResult to and from a JSON object with four required keys. The three string
 * fields share one String adapter. "signatures" goes through a map adapter whose entries are read
 * as arbitrary JSON values, so its nested contents stay whatever plain objects Moshi builds for
 * them. A key that is present with a JSON null fails inside the read loop. A key that is left out
 * fails only after the object is closed. Unknown keys are skipped.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *  "mxid": "@bar:example.org",
 *  "sender": "@foo:example.org",
 *  "signatures": {
 *  },
 *  "token": "abc123"
 * }
 * ```
 */
class SignInvitationResultJsonAdapter(moshi: Moshi) : JsonAdapter<SignInvitationResult>() {
      /**
       * selectName returns 0 for mxid, 1 for sender, 2 for signatures and 3 for token, matching
       * the when branches below.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("mxid", "sender", "signatures",
          "token")

      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "mxid")

      /**
       * The value type is a wildcard subtype of Any, so each entry is read with Moshi's adapter
       * for arbitrary JSON values. Individual entry values may be null, but the map itself may
       * not.
       */
      private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
          moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          Types.subtypeOf(Any::class.java)), emptySet(), "signatures")

      /**
       * 42 = 21 + 20 + 1, the length of "GeneratedJsonAdapter(SignInvitationResult)".
       */
      override fun toString(): String = buildString(42) {
          append("GeneratedJsonAdapter(").append("SignInvitationResult").append(')')
      }

      override fun fromJson(reader: JsonReader): SignInvitationResult {
        reader.beginObject()
        var mxid: String? = null
        var sender: String? = null
        var signatures: Map<String, Any?>? = null
        var token: String? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                  mxid = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("mxid", "mxid", reader)
                }
            1 -> {
                  sender = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("sender", "sender", reader)
                }
            // An empty object {} for signatures is accepted and yields an empty map. Only a JSON
            // null or a missing key is rejected.
            2 -> {
                  signatures = mapOfStringNullableAnyAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("signatures", "signatures", reader)
                }
            3 -> {
                  token = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("token", "token", reader)
                }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // The presence checks run in argument order. So when several keys are missing, the error
        // names mxid first, then sender, then signatures, then token.
        return SignInvitationResult(
            mxid = mxid ?: throw Util.missingProperty("mxid", "mxid", reader),
            sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
            signatures = signatures ?: throw Util.missingProperty("signatures", "signatures", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
      }

      /**
       * Keys are always written in the order mxid, sender, signatures, token, whatever order they
       * had when read.
       */
      override fun toJson(writer: JsonWriter, value_: SignInvitationResult?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mxid")
        stringAdapter.toJson(writer, value_.mxid)
        writer.name("sender")
        stringAdapter.toJson(writer, value_.sender)
        writer.name("signatures")
        // The map goes back through the same adapter, so its entries are written in the map's own
        // iteration order.
        mapOfStringNullableAnyAdapter.toJson(writer, value_.signatures)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
      }
    }
