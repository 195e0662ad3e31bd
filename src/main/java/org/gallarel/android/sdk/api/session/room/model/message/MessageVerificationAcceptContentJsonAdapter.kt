/*
 * Maps the JSON content of a verification accept message to MessageVerificationAcceptContent and
 * back. fromJson reads the six known keys into nullable locals, and mask0 tracks only commitment.
 * If commitment appeared, the primary constructor is called directly. Otherwise a cached
 * reflective constructor receives mask0, so Kotlin substitutes the class's default for commitment.
 * toJson writes all six keys in the same order as the options table.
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

class MessageVerificationAcceptContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageVerificationAcceptContent>() {

  /**
   * The JSON key short_authentication_string is singular while the property is plural. Positions
   * in this list are the indices matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hash", "key_agreement_protocol",
      "message_authentication_code", "short_authentication_string", "m.relates_to", "commitment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "hash")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet<Annotation>(), "shortAuthenticationStrings")

  private val nullableRelationDefaultContentAdapter:
      JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java,
      emptySet<Annotation>(), "relatesTo")

  /**
   * Cached after the first lookup on the defaults path; volatile so the stored reference is
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<MessageVerificationAcceptContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MessageVerificationAcceptContent)"

  override fun fromJson(reader: JsonReader): MessageVerificationAcceptContent {
    var hash: String? = null
    var keyAgreementProtocol: String? = null
    var messageAuthenticationCode: String? = null
    var shortAuthenticationStrings: List<String>? = null
    var relatesTo: RelationDefaultContent? = null
    var commitment: String? = null
    // Only bit 5 (commitment) is ever cleared. The other five fields are passed as whatever was
    // read, and they stay null when their key is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // No field here is checked for null, so an empty JSON object still parses, with every
        // field null except commitment, which takes its default.
        0 -> hash = nullableStringAdapter.fromJson(reader)
        1 -> keyAgreementProtocol = nullableStringAdapter.fromJson(reader)
        2 -> messageAuthenticationCode = nullableStringAdapter.fromJson(reader)
        3 -> shortAuthenticationStrings = nullableListOfStringAdapter.fromJson(reader)
        4 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
        5 -> {
          commitment = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // -33 is -1 with only bit 5 cleared, meaning commitment was present, possibly as null.
    if (mask0 == -33) {

      return MessageVerificationAcceptContent(
          hash = hash,
          keyAgreementProtocol = keyAgreementProtocol,
          messageAuthenticationCode = messageAuthenticationCode,
          shortAuthenticationStrings = shortAuthenticationStrings,
          relatesTo = relatesTo,
          commitment = commitment
      )
    } else {
      // Reached when commitment was absent, so mask0 is still -1 with every bit set. Each
      // parameter that declares a default, commitment included, then takes that default instead of
      // the value passed.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
          ?: MessageVerificationAcceptContent::class.java
              .getDeclaredConstructor(
                  String::class.java,
                  String::class.java,
                  String::class.java,
                  List::class.java,
                  RelationDefaultContent::class.java,
                  String::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The final null is the marker argument that selects the defaults constructor's signature.
      return localConstructor.newInstance(
          hash,
          keyAgreementProtocol,
          messageAuthenticationCode,
          shortAuthenticationStrings,
          relatesTo,
          commitment,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageVerificationAcceptContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The list is written under the same singular key that fromJson reads. Null values depend on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("hash")
    nullableStringAdapter.toJson(writer, value_.hash)
    writer.name("key_agreement_protocol")
    nullableStringAdapter.toJson(writer, value_.keyAgreementProtocol)
    writer.name("message_authentication_code")
    nullableStringAdapter.toJson(writer, value_.messageAuthenticationCode)
    writer.name("short_authentication_string")
    nullableListOfStringAdapter.toJson(writer, value_.shortAuthenticationStrings)
    writer.name("m.relates_to")
    nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
    writer.name("commitment")
    nullableStringAdapter.toJson(writer, value_.commitment)
    writer.endObject()
  }
}
