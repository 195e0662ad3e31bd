/*
 * Converts UploadResponseFailure to and from a JSON object with the keys status, errcode and
 * message, all required. Reading fills three local nullables from the matching option index and
 * skips unknown keys. Only after the object closes does it check that each key was seen before
 * calling the constructor. Writing emits all three keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UploadResponseFailureJsonAdapter(moshi: Moshi) : JsonAdapter<UploadResponseFailure>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "errcode", "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * This one adapter serves both errcode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errCode")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UploadResponseFailure").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadResponseFailure {
        var status: Int? = null
        var errCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, and a repeated key just
                // overwrites the earlier value.
                0 -> { status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> { errCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errCode", "errcode", reader)
                }
                2 -> { message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty, checked in the order status,
        // errcode, message, so only the first gap is reported.
        return UploadResponseFailure(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            errCode = errCode ?: throw Util.missingProperty("errCode", "errcode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadResponseFailure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("errcode")
        stringAdapter.toJson(writer, value_.errCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
