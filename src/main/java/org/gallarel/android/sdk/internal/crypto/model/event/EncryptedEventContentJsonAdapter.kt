/*
 * Converts EncryptedEventContent to and from a JSON object with the keys algorithm, ciphertext,
 * device_id, sender_key, session_id and m.relates_to. fromJson reads the keys in any order through
 * the options table and records which ones appeared in a bit mask. When all six appeared it calls
 * the plain constructor. Otherwise it calls a cached reflective constructor that lets the class
 * fill defaults for the missing ones. toJson writes all six keys in a fixed order, and both
 * directions reuse the two field adapters resolved from Moshi when this adapter is built.
 */
package org.gallarel.android.sdk.internal.crypto.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [EncryptedEventContent].
 */
class EncryptedEventContentJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedEventContent>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "ciphertext",
      "device_id", "sender_key", "session_id", "m.relates_to")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "algorithm")

  private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
      moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

  @Volatile
  private var constructorRef: Constructor<EncryptedEventContent>? = null

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("EncryptedEventContent").append(')')
  }

  override fun fromJson(reader: JsonReader): EncryptedEventContent {
    var algorithm: String? = null
    var ciphertext: String? = null
    var deviceId: String? = null
    var senderKey: String? = null
    var sessionId: String? = null
    var relatesTo: RelationDefaultContent? = null
    // Starts with every bit set, and each key read clears its own bit, from algorithm at bit 0 to
    // m.relates_to at bit 5. A key given with a JSON null still counts as present, and a repeated
    // key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          algorithm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          ciphertext = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          senderKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, so every key was present. With only algorithm and
    // ciphertext present the mask is -4, the else branch runs, and bits 2 to 5 tell the
    // constructor to use defaults for the other four fields.
    if (mask0 == -64) {
      return EncryptedEventContent(
          algorithm = algorithm,
          ciphertext = ciphertext,
          deviceId = deviceId,
          senderKey = senderKey,
          sessionId = sessionId,
          relatesTo = relatesTo
      )
    } else {
      val localConstructor: Constructor<EncryptedEventContent> = this.constructorRef ?:
      EncryptedEventContent::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          RelationDefaultContent::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to give this constructor
      // its own signature.
      return localConstructor.newInstance(
          algorithm,
          ciphertext,
          deviceId,
          senderKey,
          sessionId,
          relatesTo,
          mask0,
          null
      )
    }
  }

  /**
   * A null object is rejected instead of written; nullSafe() supplies a nullable adapter. Whether
   * a null field is emitted depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: EncryptedEventContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    nullableStringAdapter.toJson(writer, value_.algorithm)
    writer.name("ciphertext")
    nullableStringAdapter.toJson(writer, value_.ciphertext)
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("sender_key")
    nullableStringAdapter.toJson(writer, value_.senderKey)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("m.relates_to")
    nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
    writer.endObject()
  }
}
