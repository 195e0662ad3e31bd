/*
 * Converts UploadContentWorker.Params to and from JSON objects with Moshi. The constructor asks
 * the given Moshi for one delegate adapter per field type, and an options table matches the six
 * JSON names to indexes 0 to 5. fromJson gathers values into nullable locals and records in a bit
 * mask whether lastFailureMessage appeared. It then builds Params either with a plain constructor
 * call or through a cached reflective defaults constructor. toJson writes the same six fields in a
 * fixed order.
 */
package org.gallarel.android.sdk.internal.session.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.internal.session.content.UploadContentWorker.Params
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoIdentifiers
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * A generated adapter for [UploadContentWorker.Params].
 */
internal class UploadContentWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {

  /**
   * The order of these names sets the index that selectName returns, and the when branches in
   * fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "localEchoIds",
      "attachment", "isEncrypted", "compressBeforeSending", "lastFailureMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val listOfLocalEchoIdentifiersAdapter: JsonAdapter<List<LocalEchoIdentifiers>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalEchoIdentifiers::class.java),
      emptySet(), "localEchoIds")

  private val contentAttachmentDataAdapter: JsonAdapter<ContentAttachmentData> =
      moshi.adapter(ContentAttachmentData::class.java, emptySet(), "attachment")

  /**
   * This single Boolean adapter serves both isEncrypted and compressBeforeSending.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEncrypted")

  /**
   * Unlike stringAdapter, this adapter accepts JSON null, because lastFailureMessage may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastFailureMessage")

  @Volatile
  private var constructorRef: Constructor<Params>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UploadContentWorker.Params").append(')')
    }

  override fun fromJson(reader: JsonReader): Params {
    var sessionId: String? = null
    var localEchoIds: List<LocalEchoIdentifiers>? = null
    var attachment: ContentAttachmentData? = null
    var isEncrypted: Boolean? = null
    var compressBeforeSending: Boolean? = null
    var lastFailureMessage: String? = null
    // Each set bit tells the defaults constructor to use a parameter's default, and bit 5 (0x20)
    // belongs to lastFailureMessage, the sixth parameter; starting at -1 marks all parameters as
    // defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the input are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here with unexpectedNull, while a field
        // that is absent fails only after the loop, with missingProperty.
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        1 -> localEchoIds = listOfLocalEchoIdentifiersAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("localEchoIds", "localEchoIds", reader)
        2 -> attachment = contentAttachmentDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attachment", "attachment", reader)
        3 -> isEncrypted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isEncrypted", "isEncrypted", reader)
        4 -> compressBeforeSending = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("compressBeforeSending", "compressBeforeSending", reader)
        5 -> {
          lastFailureMessage = nullableStringAdapter.fromJson(reader)
          // This bit clears a bit from the mask we set at the start in case this property is
          // present in the input.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // For example, when lastFailureMessage was present, mask0 is -1 and 0xffffffdf, which is
    // 0xffffffdf, so the plain constructor receives the value read, even null. When it was absent,
    // mask0 stays -1 and the other branch lets Kotlin supply the default.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Params(
          sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          localEchoIds = localEchoIds ?: throw Util.missingProperty("localEchoIds", "localEchoIds",
              reader),
          attachment = attachment ?: throw Util.missingProperty("attachment", "attachment", reader),
          isEncrypted = isEncrypted ?: throw Util.missingProperty("isEncrypted", "isEncrypted",
              reader),
          compressBeforeSending = compressBeforeSending ?: throw
              Util.missingProperty("compressBeforeSending", "compressBeforeSending", reader)
          ,
          lastFailureMessage = lastFailureMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<Params>? = this.constructorRef
      if (localConstructor == null) {
        // The Kotlin defaults constructor takes the declared parameters followed by an Int mask
        // and a DefaultConstructorMarker, so this signature must match Params' constructor
        // exactly.
        localConstructor = Params::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, ContentAttachmentData::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The required fields are still checked before the call. The trailing null fills the marker
      // slot, and mask0 tells the constructor which arguments to replace with defaults.
      return localConstructor.newInstance(
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          localEchoIds ?: throw Util.missingProperty("localEchoIds", "localEchoIds", reader),
          attachment ?: throw Util.missingProperty("attachment", "attachment", reader),
          isEncrypted ?: throw Util.missingProperty("isEncrypted", "isEncrypted", reader),
          compressBeforeSending ?: throw Util.missingProperty("compressBeforeSending", "compressBeforeSending", reader),
          lastFailureMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Params?) {
    // Null can't be written directly; callers that need it must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("localEchoIds")
    listOfLocalEchoIdentifiersAdapter.toJson(writer, value.localEchoIds)
    writer.name("attachment")
    contentAttachmentDataAdapter.toJson(writer, value.attachment)
    writer.name("isEncrypted")
    booleanAdapter.toJson(writer, value.isEncrypted)
    writer.name("compressBeforeSending")
    booleanAdapter.toJson(writer, value.compressBeforeSending)
    // This field goes through the nullable adapter, so a null message is written without error,
    // unlike the required fields above.
    writer.name("lastFailureMessage")
    nullableStringAdapter.toJson(writer, value.lastFailureMessage)
    writer.endObject()
  }
}
