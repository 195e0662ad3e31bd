/*
 * Converts IdentityAccountResponse to and from a JSON object with a single "user_id" string
 * through Moshi. The reading side accepts the keys in any order and skips unknown keys. It fails
 * when "user_id" is null or absent. The writing side emits exactly that one key.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentityAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityAccountResponse>() {

    /**
     * The order of names here fixes the indexes that selectName returns, so the when branches in
     * fromJson must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * The capacity of 45 is the exact length of the result: 21 characters for the prefix, plus 23
     * for the type name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("IdentityAccountResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): IdentityAccountResponse {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once. If the key repeats, the later value overwrites
                // the earlier one.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key only shows up now, after the whole object has been read.
        return IdentityAccountResponse(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * Only the non-null case is handled, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IdentityAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
