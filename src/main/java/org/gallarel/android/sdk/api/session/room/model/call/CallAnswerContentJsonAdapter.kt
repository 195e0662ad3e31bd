/*
 * Reads and writes CallAnswerContent as a JSON object with Moshi, mapping call_id, party_id,
 * answer, version and capabilities to constructor parameters. fromJson reads the object once and
 * hands each value to a per-type adapter. While it reads, it records in a bit mask which defaulted
 * parameters arrived. That mask picks either a direct constructor call or a cached reflective
 * defaults constructor.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallAnswerContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallAnswerContent>() {
  /**
   * selectName in fromJson returns positions in this list, so any change here must be matched in
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("call_id", "party_id", "answer",
      "version", "capabilities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "partyId")

  private val answerAdapter: JsonAdapter<CallAnswerContent.Answer> =
      moshi.adapter(CallAnswerContent.Answer::class.java, emptySet(), "answer")

  private val nullableCallCapabilitiesAdapter: JsonAdapter<CallCapabilities?> =
      moshi.adapter(CallCapabilities::class.java, emptySet(), "capabilities")

  @Volatile
  private var constructorRef: Constructor<CallAnswerContent>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CallAnswerContent").append(')') }

  public override fun fromJson(reader: JsonReader): CallAnswerContent {
    var callId: String? = null
    var partyId: String? = null
    var answer: CallAnswerContent.Answer? = null
    var version: String? = null
    var capabilities: CallCapabilities? = null
    // Every bit starts set; reading party_id clears bit 1 and reading capabilities clears bit 4,
    // which are the positions of those parameters in the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field fails here, while an absent field fails
          // only after the loop, through missingProperty.
          callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId", "call_id",
              reader)
        }
        1 -> {
          partyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          answer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
              reader)
        }
        3 -> {
          // Reading version leaves the mask unchanged, so an absent version is passed as null and
          // never takes a default.
          version = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          capabilities = nullableCallCapabilitiesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffed is -1 with bits 1 and 4 cleared, meaning both defaulted fields were present, so
    // the plain constructor is used.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xffffffed.toInt()) {
      CallAnswerContent(
          callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
          partyId = partyId,
          answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
          version = version,
          capabilities = capabilities
      )
    } else {
      // Example: an object with only call_id and answer leaves mask0 at -1, so this constructor
      // takes the declared defaults for partyId and capabilities; the trailing null fills the
      // marker parameter.
      val localConstructor: Constructor<CallAnswerContent> = this.constructorRef ?:
          CallAnswerContent::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, CallAnswerContent.Answer::class.java, String::class.java,
          CallCapabilities::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          callId ?: throw Util.missingProperty("callId", "call_id", reader),
          partyId,
          answer ?: throw Util.missingProperty("answer", "answer", reader),
          version,
          capabilities,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CallAnswerContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written on every call; whether fields holding null appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("call_id")
    stringAdapter.toJson(writer, value_.callId)
    writer.name("party_id")
    nullableStringAdapter.toJson(writer, value_.partyId)
    writer.name("answer")
    answerAdapter.toJson(writer, value_.answer)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("capabilities")
    nullableCallCapabilitiesAdapter.toJson(writer, value_.capabilities)
    writer.endObject()
  }
}
