/*
 * Converts SecretStorageKeyContent to and from a JSON object with the keys algorithm, name,
 * passphrase, pubkey and signatures. Each field is delegated to a nullable adapter obtained from
 * the Moshi instance. The passphrase goes through the SsssPassphrase adapter, and signatures goes
 * through a nested string-map adapter. As with the other content adapters, reading tracks the keys
 * it saw in a mask. That mask decides between the plain constructor and a cached reflected
 * defaults constructor.
 */
package org.gallarel.android.sdk.api.session.securestorage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName", "UNCHECKED_CAST")
public class SecretStorageKeyContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecretStorageKeyContent>() {
  /**
   * selectName returns these positions, from 0 for algorithm to 4 for signatures, and they must
   * line up with the branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("algorithm", "name", "passphrase", "pubkey", "signatures")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "algorithm")

  private val nullableSsssPassphraseAdapter: JsonAdapter<SsssPassphrase?> =
      moshi.adapter(SsssPassphrase::class.java, emptySet(), "passphrase")

  /**
   * The signatures field is a map from string to a map from string to string, described to Moshi
   * as a nested parameterized type.
   */
  private val nullableMapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String,
      String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
      emptySet(), "signatures")

  /**
   * Filled by the first read that lacks a key. Two threads may both do the lookup, and either
   * stored constructor serves every later read.
   */
  @Volatile
  private var constructorRef: Constructor<SecretStorageKeyContent>? = null

  public override fun fromJson(reader: JsonReader): SecretStorageKeyContent {
    var algorithm: String? = null
    var name: String? = null
    var passphrase: SsssPassphrase? = null
    var publicKey: String? = null
    var signatures: Map<String, Map<String, String>>? = null
    // Bits 0 to 4 stand for algorithm, name, passphrase, pubkey and signatures. Each bit is
    // cleared when its key is seen, even if the value is null, and a bit left set asks the
    // constructor for that parameter's default.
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
            algorithm = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            passphrase = nullableSsssPassphraseAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            publicKey = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            signatures = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
      }
    }
    reader.endObject()
    // Equal to 0xffffffe0 only when all five keys were read, so every argument comes from the
    // JSON.
    if (mask0 == 0xffffffe0.toInt()) {
      return SecretStorageKeyContent(
        algorithm = algorithm,
        name = name,
        passphrase = passphrase,
        publicKey = publicKey,
        signatures = signatures
      )
    } else {
      val localConstructor: Constructor<SecretStorageKeyContent>? = this.constructorRef
      val constructorRef =
          if (localConstructor == null) {
            // The parameter list must match the five constructor parameters in order, followed by
            // the Int mask and the marker type used by Kotlin's defaults constructor.
            val newConstructor = SecretStorageKeyContent::class.java.getDeclaredConstructor(String::class.java,String::class.java, SsssPassphrase::class.java, String::class.java,Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = newConstructor
            newConstructor
          } else {
            localConstructor
          }
      // For example, a JSON object holding only algorithm and pubkey leaves mask0 at 0xfffffff6,
      // so name, passphrase and signatures take their defaults.
      return constructorRef.newInstance(algorithm, name, passphrase, publicKey, signatures, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SecretStorageKeyContent?) {
    // A null object cannot be written here, and wrapping the adapter with nullSafe is required for
    // that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    nullableStringAdapter.toJson(writer, value_.algorithm)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("passphrase")
    nullableSsssPassphraseAdapter.toJson(writer, value_.passphrase)
    writer.name("pubkey")
    nullableStringAdapter.toJson(writer, value_.publicKey)
    writer.name("signatures")
    nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value_.signatures)
    writer.endObject()
  }

  /**
   * The capacity of 45 is the exact length: 21 characters of prefix, 23 of type name and 1 closing
   * bracket.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SecretStorageKeyContent").append(')') }
}
