/*
 * Reads and writes the JSON form of EncryptedFileInfo, with keys url, key, iv, hashes and v,
 * through Moshi. Every field is optional. fromJson clears one bit of mask0 for each key it sees,
 * and unless all five were present it calls a cached reflective default-argument constructor, so
 * absent fields get their declared defaults. url, iv and v share one nullable string adapter,
 * while key and hashes use their own delegates. toJson emits all five keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EncryptedFileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedFileInfo>() {
    /**
     * selectName returns 0 for url through 4 for v, and bit n of mask0 tracks the key at index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "key", "iv", "hashes", "v")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableEncryptedFileKeyAdapter: JsonAdapter<EncryptedFileKey?> = moshi.adapter(EncryptedFileKey::class.java,
            emptySet(), "key")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "hashes")

    @Volatile
    private var constructorRef: Constructor<EncryptedFileInfo>? = null

    /**
     * 39 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EncryptedFileInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): EncryptedFileInfo {
        var url: String? = null
        var key: EncryptedFileKey? = null
        var iv: String? = null
        var hashes: Map<String, String>? = null
        var v: String? = null
        // Bits 0 to 4 track url, key, iv, hashes and v. Each starts set, meaning use the default,
        // and the matching branch below clears it with and -2, -3, -5, -9 or -17.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value without
            // changing the mask again.
            when (reader.selectName(options)) {
                0 -> {
                    // url
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    // key
                    key = nullableEncryptedFileKeyAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    // iv
                    iv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    // hashes
                    hashes = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    // v
                    v = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, reached only when all five keys were read, even if
        // some held null. Example: if only url and key are present, -1 and -2 and -3 gives -4, so
        // the reflective branch runs with bits 2 to 4 still set.
        return if (mask0 == -32) {
            EncryptedFileInfo(
                    url = url,
                    key = key,
                    iv = iv,
                    hashes = hashes,
                    v = v)
        } else {
            // Reflective access to the constructor with default arguments if arguments are missing.
            val localConstructor = constructorRef ?:
            EncryptedFileInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    EncryptedFileKey::class.java,
                    String::class.java,
                    Map::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The parameter types above mirror the five properties followed by the int mask and
            // the marker type. In the -4 example, the constructor substitutes defaults for iv,
            // hashes and v and uses the read values for url and key; the final null fills the
            // marker parameter.
            localConstructor.newInstance(
                    url,
                    key,
                    iv,
                    hashes,
                    v,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EncryptedFileInfo?) {
        // Throws on a null value; wrap with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys in a fixed order, handing any null property to the nullable
        // delegates.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("key")
        nullableEncryptedFileKeyAdapter.toJson(writer, value_.key)
        writer.name("iv")
        nullableStringAdapter.toJson(writer, value_.iv)
        writer.name("hashes")
        nullableMapOfStringStringAdapter.toJson(writer, value_.hashes)
        writer.name("v")
        nullableStringAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
