/*
 * Converts EncryptedFileKey objects to and from JSON objects with the keys alg, ext, key_ops, kty
 * and k, and hands each value to a nullable adapter obtained from Moshi. Reading records in a bit
 * mask which keys appeared. If every key appeared, it builds the object through the primary
 * constructor. Otherwise it uses a cached reflective constructor that receives the mask, so absent
 * keys take their declared defaults. Writing emits all five keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EncryptedFileKeyJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedFileKey>() {
    /**
     * The index of each name is what selectName returns and what the when branches in fromJson
     * match: 0 is alg and 4 is k. Adding or reordering names needs matching changes to the
     * branches and the bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alg", "ext", "key_ops",
            "kty", "k")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "alg")

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can be read and written for ext.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "ext")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "keyOps")

    /**
     * Filled on the first use of the default-argument path. Volatile makes a stored reference
     * visible to other threads, though concurrent first calls may each look the constructor up.
     */
    @Volatile
    private var constructorRef: Constructor<EncryptedFileKey>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EncryptedFileKey").append(')')
    }

    override fun fromJson(reader: JsonReader): EncryptedFileKey {
        var alg: String? = null
        var ext: Boolean? = null
        var keyOps: List<String>? = null
        var kty: String? = null
        var k: String? = null
        // Starts with every bit set, and each key read clears one bit: alg 1, ext 2, key_ops 4,
        // kty 8, k 16. A key present with a JSON null still clears its bit, so null is passed
        // instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    ext = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    keyOps = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    kty = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    k = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }
            }
        }
        reader.endObject()
        // -1 with 31 (1+2+4+8+16) cleared is -32, so this branch runs only when all five keys
        // appeared. A duplicated key just overwrites its variable.
        return if (mask0 == (-32)) {
            @Suppress("UNCHECKED_CAST")
            EncryptedFileKey(
                    alg = alg,
                    ext = ext,
                    keyOps = keyOps,
                    kty = kty,
                    k = k
            )
        } else {
            // Looks up Kotlin's synthetic default-argument constructor: the declared parameter
            // types, then an Int mask and the marker class. The boxed Boolean type matches the
            // nullable ext parameter.
            val localConstructor: Constructor<EncryptedFileKey> = this.constructorRef ?:
            EncryptedFileKey::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
                    List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits tell the constructor which parameters to default. For example, with only
            // alg and k present, mask0 is -1 & ~17 = -18. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(alg,
                    ext,
                    keyOps,
                    kty,
                    k,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EncryptedFileKey?) {
        if (value_ == null) {
            // A null value is rejected here; wrapping the adapter with nullSafe() lets null be
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null properties appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("alg")
        this.nullableStringAdapter.toJson(writer, value_.alg)
        writer.name("ext")
        this.nullableBooleanAdapter.toJson(writer, value_.ext)
        writer.name("key_ops")
        this.nullableListOfStringAdapter.toJson(writer, value_.keyOps)
        writer.name("kty")
        this.nullableStringAdapter.toJson(writer, value_.kty)
        writer.name("k")
        this.nullableStringAdapter.toJson(writer, value_.k)
        writer.endObject()
    }
}
