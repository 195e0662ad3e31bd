/*
 * Converts a SignatureUploadResponse to and from a JSON object with a single key, failures, which
 * maps strings to maps of strings to UploadResponseFailure. fromJson reads failures if it is
 * present and clears mask bit 1. It uses the direct constructor only when the key was seen, and
 * otherwise falls back to the cached reflective defaults constructor. toJson always writes the
 * failures key.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SignatureUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignatureUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("failures")

    /**
     * The nested parameterized type makes Moshi decode each inner value with the
     * UploadResponseFailure adapter.
     */
    private val nullableMapOfStringMapOfStringUploadResponseFailureAdapter:
            JsonAdapter<Map<String, Map<String, UploadResponseFailure>>?> = moshi.adapter(Types
            .newParameterizedType(Map::class.java, String::class.java,
                    Types.newParameterizedType(Map::class.java, String::class.java,
                            UploadResponseFailure::class.java)), emptySet(), "failures")

    /**
     * Holds the reflective constructor after the first object arrives without failures; volatile
     * so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<SignatureUploadResponse>? = null

    /**
     * The capacity of 45 equals the length of "GeneratedJsonAdapter(SignatureUploadResponse)".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SignatureUploadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SignatureUploadResponse {
        // A set bit means the constructor default is used for that parameter
        var mask0 = -1

        var failures: Map<String, Map<String, UploadResponseFailure>>? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        failures =
                                nullableMapOfStringMapOfStringUploadResponseFailureAdapter
                                        .fromJson(this)
                        // The bit is cleared even for "failures": null, so that case passes null
                        // instead of the default.
                        mask0 = (mask0 and 1.inv())
                    }
                }
            }
            endObject()
        }

        return when {
            // -1 & ~1 = -2 means failures was seen. An empty object leaves -1, which sends the
            // call through the defaults constructor so failures takes its default value.
            mask0 == -2 ->
                SignatureUploadResponse(failures)
            else -> {
                val localConstructor = constructorRef
                        ?: SignatureUploadResponse::class.java
                                .getDeclaredConstructor(Map::class.java, Int::class.java,
                                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                                .also { constructorRef = it }
                // Arguments are the value for failures, the mask, and null for the marker
                // parameter that picks the synthetic constructor.
                localConstructor.newInstance(failures, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignatureUploadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("failures")
            // A null failures value is passed to the writer as null, and the writer's
            // serializeNulls setting decides whether the key appears.
            nullableMapOfStringMapOfStringUploadResponseFailureAdapter.toJson(writer,
                    value_.failures)
            writer.endObject()
        }
    }
}
