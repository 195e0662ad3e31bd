/*
 * Converts HomeServerConnectionConfig to and from a JSON object with eleven keys, passing each
 * value to an adapter looked up from the Moshi instance at construction. fromJson accepts keys in
 * any order and skips unknown ones. It records in a bit mask which keys that have defaults were
 * present, and the mask then decides between calling the primary constructor directly and calling
 * the cached Kotlin default-argument constructor through reflection. toJson writes all eleven keys
 * in a fixed order.
 */
package org.gallarel.android.sdk.api.auth.data

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import okhttp3.CipherSuite
import okhttp3.TlsVersion
import org.gallarel.android.sdk.internal.network.ssl.Fingerprint

/**
 * [com.squareup.moshi.JsonAdapter] for [HomeServerConnectionConfig].
 */
class HomeServerConnectionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<HomeServerConnectionConfig>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; a name not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("homeServerUri", "homeServerUriBase",
      "identityServerUri", "antiVirusServerUri", "allowedFingerprints", "shouldPin", "tlsVersions",
      "tlsCipherSuites", "shouldAcceptTlsExtensions", "allowHttpExtension", "forceUsageTlsVersions")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "homeServerUri")

  /**
   * Built from the same Uri lookup as uriAdapter but typed as nullable, so its results are stored
   * without a null check.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "identityServerUri")

  private val listOfFingerprintAdapter: JsonAdapter<List<Fingerprint>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Fingerprint::class.java), emptySet(),
      "allowedFingerprints")

  /**
   * Shared by all four boolean keys, for both reading and writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "shouldPin")

  private val nullableListOfTlsVersionAdapter: JsonAdapter<List<TlsVersion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TlsVersion::class.java), emptySet(),
      "tlsVersions")

  private val nullableListOfCipherSuiteAdapter: JsonAdapter<List<CipherSuite>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CipherSuite::class.java), emptySet(),
      "tlsCipherSuites")

  @Volatile
  private var constructorRef: Constructor<HomeServerConnectionConfig>? = null

  /**
   * 48 is the exact length of the built string, so the builder never has to grow.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("HomeServerConnectionConfig").append(')') }

  override fun fromJson(reader: JsonReader): HomeServerConnectionConfig {
    // Bits 1 to 10 stand for the keys at options indices 1 to 10; each bit starts set and is
    // cleared when its key is read, while bit 0 is never cleared because homeServerUri is required
    // and is checked after the loop.
    var mask0 = -1
    var homeServerUri: Uri? = null
    var homeServerUriBase: Uri? = null
    var identityServerUri: Uri? = null
    var antiVirusServerUri: Uri? = null
    var allowedFingerprints: List<Fingerprint>? = null
    // These false values and the nulls above reach the constructor only for keys that were absent,
    // where the still-set bit makes Kotlin use the parameter default instead.
    var shouldPin: Boolean? = false
    var tlsVersions: List<TlsVersion>? = null
    var tlsCipherSuites: List<CipherSuite>? = null
    var shouldAcceptTlsExtensions: Boolean? = false
    var allowHttpExtension: Boolean? = false
    var forceUsageTlsVersions: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-nullable key fails here with unexpectedNull rather than being
        // stored; the nullable keys at indices 2, 3, 6 and 7 accept null and still clear their
        // bit.
        0 -> homeServerUri = uriAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("homeServerUri", "homeServerUri", reader)
        1 -> {
          homeServerUriBase = uriAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("homeServerUriBase", "homeServerUriBase", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          identityServerUri = nullableUriAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          antiVirusServerUri = nullableUriAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          allowedFingerprints = listOfFingerprintAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("allowedFingerprints", "allowedFingerprints", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          shouldPin = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("shouldPin", "shouldPin", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tlsVersions = nullableListOfTlsVersionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          tlsCipherSuites = nullableListOfCipherSuiteAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          shouldAcceptTlsExtensions = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("shouldAcceptTlsExtensions", "shouldAcceptTlsExtensions",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          allowHttpExtension = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("allowHttpExtension", "allowHttpExtension", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          forceUsageTlsVersions = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("forceUsageTlsVersions", "forceUsageTlsVersions", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff801 means bits 1 to 10 are all clear, so every key with a default was present and no
    // default is needed; a document with only homeServerUri and shouldPin leaves mask0 at
    // 0xffffffdf, which fails this test and takes the reflective path.
    if (mask0 == 0xfffff801.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return HomeServerConnectionConfig(
          homeServerUri = homeServerUri ?: throw Util.missingProperty("homeServerUri",
              "homeServerUri", reader),
          homeServerUriBase = homeServerUriBase as Uri,
          identityServerUri = identityServerUri,
          antiVirusServerUri = antiVirusServerUri,
          allowedFingerprints = allowedFingerprints as List<Fingerprint>,
          shouldPin = shouldPin!!,
          tlsVersions = tlsVersions,
          tlsCipherSuites = tlsCipherSuites,
          shouldAcceptTlsExtensions = shouldAcceptTlsExtensions!!,
          allowHttpExtension = allowHttpExtension!!,
          forceUsageTlsVersions = forceUsageTlsVersions!!
      )
    } else {
      // The looked-up signature is the eleven constructor parameters followed by the int mask and
      // Moshi's marker, matching Kotlin's synthetic default-argument constructor; a set bit in
      // mask0 tells it to use that parameter's default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HomeServerConnectionConfig> =
          this.constructorRef ?: HomeServerConnectionConfig::class.java.getDeclaredConstructor(Uri::class.java,
          Uri::class.java, Uri::class.java, Uri::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          homeServerUri ?: throw Util.missingProperty("homeServerUri", "homeServerUri", reader),
          homeServerUriBase,
          identityServerUri,
          antiVirusServerUri,
          allowedFingerprints,
          shouldPin,
          tlsVersions,
          tlsCipherSuites,
          shouldAcceptTlsExtensions,
          allowHttpExtension,
          forceUsageTlsVersions,
          mask0,
          null)
    }
  }

  /**
   * Null is rejected here; wrapping this adapter with nullSafe writes a null config as JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: HomeServerConnectionConfig?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homeServerUri")
    uriAdapter.toJson(writer, value_.homeServerUri)
    writer.name("homeServerUriBase")
    uriAdapter.toJson(writer, value_.homeServerUriBase)
    // Nullable properties are passed on even when null; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("identityServerUri")
    nullableUriAdapter.toJson(writer, value_.identityServerUri)
    writer.name("antiVirusServerUri")
    nullableUriAdapter.toJson(writer, value_.antiVirusServerUri)
    writer.name("allowedFingerprints")
    listOfFingerprintAdapter.toJson(writer, value_.allowedFingerprints)
    writer.name("shouldPin")
    booleanAdapter.toJson(writer, value_.shouldPin)
    writer.name("tlsVersions")
    nullableListOfTlsVersionAdapter.toJson(writer, value_.tlsVersions)
    writer.name("tlsCipherSuites")
    nullableListOfCipherSuiteAdapter.toJson(writer, value_.tlsCipherSuites)
    writer.name("shouldAcceptTlsExtensions")
    booleanAdapter.toJson(writer, value_.shouldAcceptTlsExtensions)
    writer.name("allowHttpExtension")
    booleanAdapter.toJson(writer, value_.allowHttpExtension)
    writer.name("forceUsageTlsVersions")
    booleanAdapter.toJson(writer, value_.forceUsageTlsVersions)
    writer.endObject()
  }
}
