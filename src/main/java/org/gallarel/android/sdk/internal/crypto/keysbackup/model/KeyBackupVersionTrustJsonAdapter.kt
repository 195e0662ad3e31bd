/*
 * Converts KeyBackupVersionTrust to and from a JSON object with the keys "usable" and
 * "signatures", using a Boolean adapter and a list adapter taken from the given Moshi instance.
 * fromJson records in a bit mask which keys were read. It then calls the two-argument constructor,
 * or the Kotlin defaults constructor found by reflection and cached in constructorRef when a key
 * was absent. toJson writes both properties.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyBackupVersionTrustJsonAdapter(
        moshi: Moshi
) : JsonAdapter<KeyBackupVersionTrust>() {
    /**
     * The position of each name is the index that selectName returns, so 0 is usable and 1 is
     * signatures, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usable", "signatures")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "usable")
    private val mutableListOfKeyBackupVersionTrustSignatureAdapter: JsonAdapter<MutableList<KeyBackupVersionTrustSignature>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, KeyBackupVersionTrustSignature::class.java),
                    emptySet(), "signatures")

    /**
     * Set on the first fromJson call that takes the reflective path and reused afterwards;
     * Volatile makes the cached lookup visible across threads.
     */
    @Volatile
    private var constructorRef:
            Constructor<KeyBackupVersionTrust>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KeyBackupVersionTrust").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyBackupVersionTrust {
        var usable: Boolean? = false
        var signatures: MutableList<KeyBackupVersionTrustSignature>? = null
        // Every bit starts set, meaning "use the default". Reading usable clears bit 0 and reading
        // signatures clears bit 1, so JSON with only usable leaves 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    usable = booleanAdapter.fromJson(reader)
                    if (usable == null) {
                        throw Util.unexpectedNull("usable", "usable", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    signatures = mutableListOfKeyBackupVersionTrustSignatureAdapter.fromJson(reader)
                    if (signatures == null) {
                        throw Util.unexpectedNull("signatures", "signatures", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with both low bits cleared, meaning both keys were read.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            KeyBackupVersionTrust(
                    usable!!,
                    signatures!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<KeyBackupVersionTrust> = this.constructorRef ?:
            KeyBackupVersionTrust::class.java.getDeclaredConstructor(Boolean::class.java,
                    MutableList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults, so an
            // unread value (usable false, signatures null) is ignored. The final null fills the
            // DEFAULT_CONSTRUCTOR_MARKER parameter.
            localConstructor.newInstance(
                    usable,
                    signatures,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KeyBackupVersionTrust?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usable")
        booleanAdapter.toJson(writer, value_.usable)
        writer.name("signatures")
        mutableListOfKeyBackupVersionTrustSignatureAdapter.toJson(writer, value_.signatures)
        writer.endObject()
    }
}
