/*
 * Converts MessageFileContent to and from a JSON object via Moshi, handling eight keys, including
 * "file" for encrypted file details. Parsing collects values in locals, plus a bit mask of which
 * defaulted fields were present. It then builds the object either directly or through the
 * reflective defaults constructor, which is looked up once and cached. Serialization writes all
 * eight keys in a fixed order using adapters obtained from the Moshi instance at construction.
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
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

class MessageFileContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<MessageFileContent>() {
  /**
   * Position in this list is the index matched in fromJson's when; "file" at index 7 fills
   * encryptedFileInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msgtype",
      "body",
      "filename",
      "info",
      "url",
      "m.relates_to",
      "m.new_content",
      "file")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msgType")

  /**
   * Shared by filename and url, both nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filename")

  private val nullableFileInfoAdapter: JsonAdapter<FileInfo?> = moshi.adapter(FileInfo::class.java,
      emptySet(), "info")

  private val nullableRelationDefaultContentAdapter:
      JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java, emptySet(),
      "relatesTo")

  private val nullableMapOfStringAnyAdapter:
      JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "newContent")

  private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> =
      moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "encryptedFileInfo")

  @Volatile
  private var constructorRef: Constructor<MessageFileContent>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MessageFileContent").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageFileContent {
    // Bits 2 through 7 track filename, info, url, m.relates_to, m.new_content and file. Each bit
    // is cleared when its key is read, even if the value is null. msgtype and body use no bit.
    var mask0 = -1
    var msgType: String? = null
    var body: String? = null
    var filename: String? = null
    var info: FileInfo? = null
    var url: String? = null
    var relatesTo: RelationDefaultContent? = null
    var newContent: Map<String, Any>? = null
    var encryptedFileInfo: EncryptedFileInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected here, but an absent msgtype or body is reported only
          // after the loop via missingProperty.
          msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType",
              "msgtype", reader)
        }
        1 -> {
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
              reader)
        }
        2 -> {
          filename = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          info = nullableFileInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          encryptedFileInfo = nullableEncryptedFileInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's whole value is consumed, nested objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff03 is -1 with 0xFC (bits 2 to 7) cleared, true only when all six defaulted keys were
    // read. If only "url" is missing, bit 4 stays set, the mask is 0xffffff13, and the reflective
    // path gives url its default.
    if (mask0 == 0xffffff03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageFileContent(
          msgType = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
          body = body ?: throw Util.missingProperty("body", "body", reader),
          filename = filename,
          info = info,
          url = url,
          relatesTo = relatesTo,
          newContent = newContent,
          encryptedFileInfo = encryptedFileInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MessageFileContent> = this.constructorRef ?: MessageFileContent::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, FileInfo::class.java, String::class.java, RelationDefaultContent::class.java, Map::class.java, EncryptedFileInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The reflective lookup lists the constructor's parameter types in order, then the Int mask
      // and the marker type, so any change to MessageFileContent's properties must be mirrored
      // there. Here null fills the marker, and each position whose bit is still set in mask0
      // receives its default.
      return localConstructor.newInstance(
          msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
          body ?: throw Util.missingProperty("body", "body", reader),
          filename,
          info,
          url,
          relatesTo,
          newContent,
          encryptedFileInfo,
          mask0,
          null
      )

    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageFileContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msgtype")
    stringAdapter.toJson(writer, value_.msgType)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value_.filename)
    writer.name("info")
    nullableFileInfoAdapter.toJson(writer, value_.info)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("m.relates_to")
    nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
    writer.name("m.new_content")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)
    // Encrypted file details go under "file"; as with the other nullable fields, a null value's
    // key is kept or dropped according to the writer's serializeNulls setting.
    writer.name("file")
    nullableEncryptedFileInfoAdapter.toJson(writer, value_.encryptedFileInfo)
    writer.endObject()
  }
}
