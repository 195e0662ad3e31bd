/*
 * Converts the JSON object of a text message event into MessageTextContent and back, using one
 * Moshi adapter per value type that is built once per instance. fromJson walks the object's keys,
 * matches each against the options table by position, and stores each value in a local. It also
 * records in mask0 which of the four optional keys were seen. When the object ends, it calls the
 * primary constructor if every optional key appeared; otherwise it calls a cached reflective
 * constructor that receives mask0, so Kotlin fills the absent parameters with the class's
 * defaults. toJson writes all six keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import java.lang.reflect.Constructor

class MessageTextContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTextContent>() {

  /**
   * Order matters here, because selectName returns a key's position in this list: indices 0 to 5
   * in fromJson stand for msgtype through m.new_content, and -1 means the name is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body", "format",
      "formatted_body", "m.relates_to", "m.new_content")

  /**
   * Shared by msgtype and body; the third argument only labels the property in Moshi's error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msgType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "format")

  private val nullableRelationDefaultContentAdapter:
      JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java,
      emptySet<Annotation>(), "relatesTo")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet<Annotation>(), "newContent")

  /**
   * Looked up on first use of the defaults path and reused afterwards; volatile so other threads
   * see the stored value, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MessageTextContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MessageTextContent)"

  override fun fromJson(reader: JsonReader): MessageTextContent {
    var msgType: String? = null
    var body: String? = null
    var format: String? = null
    var formattedBody: String? = null
    var relatesTo: RelationDefaultContent? = null
    var newContent: Map<String, Any?>? = null
    // Starts with every bit set, and each optional key clears its own bit (format 2, formattedBody
    // 3, relatesTo 4, newContent 5), so a bit still set means that parameter should take its
    // default. The required keys msgtype and body have no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          msgType = stringAdapter.fromJson(reader)
          // A msgtype that is present but null fails here with unexpectedNull, while an absent one
          // fails after the loop with missingProperty.
          if (msgType == null) {
            throw Util.unexpectedNull("msgType", "msgtype", reader)
          }
        }
        1 -> {
          body = stringAdapter.fromJson(reader)
          if (body == null) {
            throw Util.unexpectedNull("body", "body", reader)
          }
        }
        2 -> {
          format = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and -5
        }
        3 -> {
          formattedBody = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and -9
        }
        4 -> {
          relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and -17
        }
        5 -> {
          newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // -61 is -1 with bits 2 to 5 cleared (4 + 8 + 16 + 32 = 60). It means all four optional keys
    // were seen, even with null values, so no defaults are needed.
    if (mask0 == -61) {

      return MessageTextContent(
          msgType = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
          body = body ?: throw Util.missingProperty("body", "body", reader),
          format = format,
          formattedBody = formattedBody,
          relatesTo = relatesTo,
          newContent = newContent
      )
    } else {
      // Example: if only format was present, mask0 is -5. Bits 3, 4 and 5 stay set, so
      // formattedBody, relatesTo and newContent take the class defaults instead of the nulls
      // passed for them.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
          ?: MessageTextContent::class.java
              .getDeclaredConstructor(
                  String::class.java,
                  String::class.java,
                  String::class.java,
                  String::class.java,
                  RelationDefaultContent::class.java,
                  Map::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the marker parameter, which only sets this constructor's signature
      // apart from the primary one.
      return localConstructor.newInstance(
          msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
          body ?: throw Util.missingProperty("body", "body", reader),
          format,
          formattedBody,
          relatesTo,
          newContent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageTextContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null; the writer's serializeNulls setting
    // decides whether nulls appear in the output.
    writer.beginObject()
    writer.name("msgtype")
    stringAdapter.toJson(writer, value_.msgType)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("formatted_body")
    nullableStringAdapter.toJson(writer, value_.formattedBody)
    writer.name("m.relates_to")
    nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
    writer.name("m.new_content")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)
    writer.endObject()
  }
}
