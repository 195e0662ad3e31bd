/*
 * Converts MessageEmoteContent to and from a JSON object with Moshi, mapping six JSON keys to
 * constructor parameters. fromJson reads keys in any order into locals and records in a bit mask
 * which defaulted fields appeared. It then calls either the plain constructor or the Kotlin
 * defaults constructor, found by reflection. toJson writes all six keys in a fixed order through
 * per-type adapters created once in the constructor.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageEmoteContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<MessageEmoteContent>() {
  /**
   * The position of each name here is the index selectName returns and the when branches in
   * fromJson match, so inserting or reordering a key shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msgtype",
      "body",
      "format",
      "formatted_body",
      "m.relates_to",
      "m.new_content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msgType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "format")

  private val nullableRelationDefaultContentAdapter:
      JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java, emptySet(),
      "relatesTo")

  private val nullableMapOfStringAnyAdapter:
      JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "newContent")

  @Volatile
  private var constructorRef: Constructor<MessageEmoteContent>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessageEmoteContent").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageEmoteContent {
    // Starts with every bit set. Bits 2 to 5 are cleared when format, formatted_body, m.relates_to
    // or m.new_content is read, even with a JSON null; msgtype and body touch no bit. A bit still
    // set later tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    var msgType: String? = null
    var body: String? = null
    var format: String? = null
    var formattedBody: String? = null
    var relatesTo: RelationDefaultContent? = null
    var newContent: Map<String, Any>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, while an absent key fails only
          // after the loop with missingProperty; a repeated key overwrites the earlier value.
          msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType",
              "msgtype", reader)
        }
        1 -> {
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
              reader)
        }
        2 -> {
          format = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          formattedBody = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 is -1 with 0x3C (bits 2 to 5) cleared, so this holds only when all four defaulted
    // keys were present. For example, JSON with only msgtype and body leaves the mask at -1 and
    // takes the reflective branch.
    if (mask0 == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageEmoteContent(
          msgType = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
          body = body ?: throw Util.missingProperty("body", "body", reader),
          format = format,
          formattedBody = formattedBody,
          relatesTo = relatesTo,
          newContent = newContent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MessageEmoteContent> = this.constructorRef ?: MessageEmoteContent::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, RelationDefaultContent::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null fill the Int bit-mask and marker parameters; each parameter
      // whose bit is still set gets its declared default instead of the null passed here.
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

  override fun toJson(writer: JsonWriter, value_: MessageEmoteContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msgtype")
    stringAdapter.toJson(writer, value_.msgType)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    // Nullable fields always go to their adapter; whether a null value's key appears in the output
    // depends on the writer's serializeNulls setting.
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
