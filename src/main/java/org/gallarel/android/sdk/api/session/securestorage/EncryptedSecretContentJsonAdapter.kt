/*
 * Converts EncryptedSecretContent to and from a JSON object with the keys ciphertext, mac,
 * ephemeral and iv, all read and written through one shared nullable String adapter. While
 * reading, fromJson records in a bit mask which keys appeared. If every key appeared it calls the
 * plain constructor. Otherwise it calls a reflected defaults constructor, which is looked up on
 * first need and kept in a volatile field.
 */
package org.gallarel.android.sdk.api.session.securestorage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName", "UNCHECKED_CAST")
public class EncryptedSecretContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EncryptedSecretContent>() {
  /**
   * The order of these names must match the when branches in fromJson, because selectName returns
   * 0 for ciphertext through 3 for iv, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ciphertext", "mac", "ephemeral",
      "iv")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ciphertext")

  @Volatile
  private var constructorRef: Constructor<EncryptedSecretContent>? = null

  public override fun fromJson(reader: JsonReader): EncryptedSecretContent {
    var ciphertext: String? = null
    var mac: String? = null
    var ephemeral: String? = null
    var initializationVector: String? = null
    // All bits start set, and each key found clears its own bit, from bit 0 for ciphertext to bit
    // 3 for iv. A bit is cleared even when the value is an explicit JSON null, so that null is
    // kept and not replaced by a default.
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
            ciphertext = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            mac = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            ephemeral = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            initializationVector = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
      }
    }
    reader.endObject()
    // Equal to 0xfffffff0 only when all four keys were seen, so no parameter needs its default.
    if (mask0 == 0xfffffff0.toInt()) {
      return EncryptedSecretContent(
        ciphertext = ciphertext,
        mac = mac,
        ephemeral = ephemeral,
        initializationVector = initializationVector
      )
    } else {
      val localConstructor: Constructor<EncryptedSecretContent>? = this.constructorRef
      val constructorRef =
          if (localConstructor == null) {
            // This is Kotlin's synthetic constructor. It takes the four values, then a mask whose
            // set bits mark parameters that take their declared defaults, then a marker argument
            // that is passed as null.
            val newConstructor = EncryptedSecretContent::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = newConstructor
            newConstructor
          } else {
            localConstructor
          }
      // For example, with only ciphertext and mac present, mask0 is 0xfffffffc, so ephemeral and
      // initializationVector get their defaults.
      return constructorRef.newInstance(ciphertext, mac, ephemeral, initializationVector, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EncryptedSecretContent?) {
    // A null object is rejected here, so callers must wrap this adapter with nullSafe to write
    // one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ciphertext")
    nullableStringAdapter.toJson(writer, value_.ciphertext)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value_.mac)
    writer.name("ephemeral")
    nullableStringAdapter.toJson(writer, value_.ephemeral)
    writer.name("iv")
    nullableStringAdapter.toJson(writer, value_.initializationVector)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the exact length: 21 characters of prefix, 22 of type name and 1 closing
   * bracket.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EncryptedSecretContent").append(')') }
}
