/*
 * Converts IdentityServerContent to and from a JSON object carrying an optional "base_url" string.
 * fromJson reads the value with a nullable string adapter, so null is a legal value. A one-bit
 * mask tells a present key from a missing one before the code chooses how to construct the result.
 * toJson writes "base_url" with whatever baseUrl holds, null included.
 */
package org.gallarel.android.sdk.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [IdentityServerContent].
 */
internal class IdentityServerContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IdentityServerContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "base_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "baseUrl")

    @Volatile
    private var constructorRef: Constructor<IdentityServerContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "IdentityServerContent" + ")"

    override fun fromJson(reader: JsonReader): IdentityServerContent {
        var baseUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so {"base_url": null} yields a null baseUrl and
                    // still clears bit 0. It therefore counts as present and bypasses the class's
                    // default.
                    baseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A present key (mask -2) calls the constructor directly. An absent key (mask -1) goes
        // through the cached reflective constructor, whose set bit 0 makes it substitute the
        // default for baseUrl.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffe.toInt()) {
            IdentityServerContent(
                    baseUrl = baseUrl
            )
        } else {
            (this.constructorRef
                    ?: IdentityServerContent::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
                .newInstance(
                    baseUrl,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IdentityServerContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value_.baseUrl)
        writer.endObject()
    }
}
