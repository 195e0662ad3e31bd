/*
 * Reads and writes CallAnswerContent.Answer as a JSON object with the names type and sdp, using
 * Moshi adapters for SdpType and String. Because type has a default, fromJson records in mask0
 * whether type arrived. From that it picks the plain constructor or a cached reflective defaults
 * constructor. sdp is required in both cases.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallAnswerContent_AnswerJsonAdapter(moshi: Moshi) :
    JsonAdapter<CallAnswerContent.Answer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sdp")

  private val sdpTypeAdapter: JsonAdapter<SdpType> = moshi.adapter(SdpType::class.java, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sdp")

  @Volatile
  private var constructorRef: Constructor<CallAnswerContent.Answer>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CallAnswerContent.Answer").append(')') }

  public override fun fromJson(reader: JsonReader): CallAnswerContent.Answer {
    var type: SdpType? = null
    var sdp: String? = null
    // Bit 0 stands for type, the first constructor parameter, and is cleared once type is read.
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
          type = sdpTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sdp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdp", "sdp", reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means type was present and non-null, so the cast below always succeeds.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffffe.toInt()) {
      CallAnswerContent.Answer(
          type = type as SdpType,
          sdp = sdp ?: throw Util.missingProperty("sdp", "sdp", reader)
      )
    } else {
      // Example: an object holding only sdp leaves mask0 at -1, so type is passed as null and the
      // constructor applies its default; a missing sdp throws before construction in both
      // branches.
      val localConstructor: Constructor<CallAnswerContent.Answer> = this.constructorRef ?:
          CallAnswerContent.Answer::class.java.getDeclaredConstructor(SdpType::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          type,
          sdp ?: throw Util.missingProperty("sdp", "sdp", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CallAnswerContent.Answer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both properties are non-null, so each call writes both names with their values.
    writer.beginObject()
    writer.name("type")
    sdpTypeAdapter.toJson(writer, value_.type)
    writer.name("sdp")
    stringAdapter.toJson(writer, value_.sdp)
    writer.endObject()
  }
}
