/*
 * Converts PublicKeys to and from JSON with a required public_key and an optional
 * key_validity_url. fromJson tracks only key_validity_url in mask0, and requires public_key on
 * every path. If key_validity_url was present, it calls the normal constructor. If not, it calls
 * the reflectively cached constructor that takes the mask, so that field gets its default.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublicKeysJsonAdapter(moshi: Moshi) : JsonAdapter<PublicKeys>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key_validity_url",
            "public_key")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "keyValidityUrl")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "publicKey")

    /**
     * Holds the constructor once it has been looked up, so later reads with no key_validity_url
     * skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublicKeys>? = null

    override fun fromJson(reader: JsonReader): PublicKeys {
        var publicKey: kotlin.String? = null
        var keyValidityUrl: kotlin.String?
        var mask0 = -1
        reader.beginObject()
        keyValidityUrl = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyValidityUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns mask0 from -1 into -2, which marks key_validity_url as
                    // present, even when its value is JSON null.
                    mask0 = mask0 and Integer.valueOf(1).inv()
                }
                // public_key is not tracked in the mask; a null value throws at once, and a
                // missing key throws after the loop.
                1 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey", "public_key", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -2 means key_validity_url was seen, so no default is needed; otherwise mask0
        // stays -1.
        if (mask0 == -2) {
            return PublicKeys(
                    publicKey = publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader),
                    keyValidityUrl = keyValidityUrl
            )
        } else {
            // This constructor takes keyValidityUrl first and publicKey second, the reverse of the
            // order of the JSON keys, followed by the mask and the marker.
            val localConstructor = constructorRef ?: PublicKeys::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    kotlin.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The check for a missing public_key is repeated here, so both branches reject a
            // missing key in the same way.
            return localConstructor.newInstance(keyValidityUrl, publicKey ?: throw Util.missingProperty("publicKey", "public_key",
                    reader), mask0, null)
        }
    }

    override fun toJson(
            writer: JsonWriter,
            value_: PublicKeys?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key_validity_url")
        nullableStringAdapter.toJson(writer, value_.keyValidityUrl)
        writer.name("public_key")
        // publicKey is written with the non-null String adapter, while keyValidityUrl uses the
        // nullable one.
        stringAdapter.toJson(writer, value_.publicKey)
        writer.endObject()
    }

    /**
     * The capacity of 32 is 21 characters for "GeneratedJsonAdapter(", 10 for "PublicKeys" and 1
     * for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PublicKeys").append(')')
    }
}
