/*
 * Converts MegolmBackupAuthData to and from a JSON object with the snake_case keys public_key,
 * private_key_salt, private_key_iterations and signatures, using one adapter from Moshi per value
 * type. fromJson fails if public_key or signatures is missing or null. It tracks in a bit mask
 * whether each of the two optional keys appeared. When both appeared it calls the constructor
 * directly; otherwise it calls a defaults constructor found by reflection and cached in
 * constructorRef, which fills in the absent ones. toJson writes the four properties under the same
 * keys.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MegolmBackupAuthDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MegolmBackupAuthData>() {
    /**
     * The position of each name is the index that selectName returns, and it matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("public_key",
            "private_key_salt", "private_key_iterations", "signatures")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "publicKey")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "privateKeySalt")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "privateKeyIterations")
    private val mapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
            emptySet(),
            "signatures")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MegolmBackupAuthData").append(')')
    }

    override fun fromJson(reader: JsonReader): MegolmBackupAuthData {
        var publicKey: String? = null
        var privateKeySalt: String? = null
        var privateKeyIterations: Int? = null
        var signatures: Map<String, Map<String, String>>? = null
        reader.beginObject()
        // Only bits 1 and 2 are used: bit 1 is cleared when private_key_salt is read and bit 2
        // when private_key_iterations is read. The required keys have no bit because they are
        // null-checked instead.
        var _mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for public_key fails here, while an absent key fails later
                    // through missingProperty.
                    publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "publicKey", "public_key", reader)
                }
                1 -> {
                    // An explicit JSON null is accepted and still clears the bit, so it overrides
                    // the constructor default, unlike an absent key.
                    privateKeySalt = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    privateKeyIterations = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    signatures = mapOfStringMapOfStringStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("signatures", "signatures", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were present. For
        // example, JSON with only private_key_salt leaves 0xfffffffd, so the reflective branch
        // runs and the constructor supplies the default for privateKeyIterations.
        return if (_mask == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MegolmBackupAuthData(
                    publicKey = publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader),
                    privateKeySalt = privateKeySalt,
                    privateKeyIterations = privateKeyIterations,
                    signatures = signatures ?: throw Util.missingProperty("signatures", "signatures", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MegolmBackupAuthData> = this.constructorRef ?:
            MegolmBackupAuthData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The required values are checked before the call, so a missing key is reported by its
            // JSON name. The mask and the null marker fill the last two constructor parameters.
            localConstructor.newInstance(
                    publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader),
                    privateKeySalt,
                    privateKeyIterations,
                    signatures ?: throw Util.missingProperty("signatures", "signatures", reader),
                    _mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MegolmBackupAuthData?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_key")
        stringAdapter.toJson(writer, value_.publicKey)
        writer.name("private_key_salt")
        nullableStringAdapter.toJson(writer, value_.privateKeySalt)
        writer.name("private_key_iterations")
        nullableIntAdapter.toJson(writer, value_.privateKeyIterations)
        writer.name("signatures")
        mapOfStringMapOfStringStringAdapter.toJson(writer, value_.signatures)
        writer.endObject()
    }

    /**
     * Filled on the first fromJson call that takes the reflective path and reused afterwards;
     * Volatile makes it visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<MegolmBackupAuthData>? = null
}
