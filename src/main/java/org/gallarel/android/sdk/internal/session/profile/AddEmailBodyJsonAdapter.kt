/*
 * Reads and writes the request body with client_secret, email and send_attempt, all three
 * required. fromJson matches each name against the prepared options. It parses both strings
 * through one shared String adapter and the attempt through the Int adapter, then builds
 * AddEmailBody once the object closes. toJson writes the three fields in that fixed order.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddEmailBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddEmailBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret", "email",
            "send_attempt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientSecret")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sendAttempt")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AddEmailBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AddEmailBody {
        var clientSecret: String? = null
        var email: String? = null
        var sendAttempt: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index follows the order given to Options.of, and a repeated name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, so the missing-field check below never
                // sees it.
                0 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret",
                        "client_secret", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> sendAttempt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendAttempt", "send_attempt",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the object, and the first one checked, in
        // the order client secret, email, attempt, is reported as missing.
        return AddEmailBody(
            clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            sendAttempt = sendAttempt ?: throw Util.missingProperty("sendAttempt", "send_attempt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddEmailBody?) {
        // A null body is rejected here; wrapping this adapter with nullSafe() emits JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("send_attempt")
        intAdapter.toJson(writer, value_.sendAttempt)
        writer.endObject()
    }
}
