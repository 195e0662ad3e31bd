/*
 * Converts the JSON of a verification cancel message, with the keys code, reason and m.relates_to,
 * to MessageVerificationCancelContent and back. fromJson tracks code and reason in mask0, so
 * either one that is absent takes the class default through a cached reflective constructor.
 * relatesTo is simply left null when it is missing. toJson writes the three keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

class MessageVerificationCancelContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageVerificationCancelContent>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code", "reason", "m.relates_to")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "code")

  private val nullableRelationDefaultContentAdapter:
      JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java,
      emptySet<Annotation>(), "relatesTo")

  /**
   * Looked up once on the defaults path and then reused; volatile so other threads see the cached
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MessageVerificationCancelContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MessageVerificationCancelContent)"

  override fun fromJson(reader: JsonReader): MessageVerificationCancelContent {
    var code: String? = null
    var reason: String? = null
    var relatesTo: RelationDefaultContent? = null
    // Bit 0 stands for code and bit 1 for reason; relatesTo has no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and -2
        }
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and -3
        }
        2 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both code and reason appeared. Example: if only
    // reason was present, mask0 is -3, so bit 0 stays set and code takes its default.
    if (mask0 == -4) {

      return MessageVerificationCancelContent(
          code = code,
          reason = reason,
          relatesTo = relatesTo
      )
    } else {
      // The Int and marker parameters are the ones Kotlin adds to a constructor with default
      // arguments; mask0 goes to the Int parameter and null to the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
          ?: MessageVerificationCancelContent::class.java
              .getDeclaredConstructor(
                  String::class.java,
                  String::class.java,
                  RelationDefaultContent::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          code,
          reason,
          relatesTo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageVerificationCancelContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written even when their values are null; the writer's serializeNulls
    // setting decides whether nulls appear.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("m.relates_to")
    nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
    writer.endObject()
  }
}
