/*
 * Converts AddMsisdnBody to and from a JSON object with the keys client_secret, country,
 * phone_number and send_attempt. fromJson stores each value in a local nullable variable while it
 * scans the keys. It builds the object only after the whole JSON object has been read, so the
 * order of keys in the input does not matter. toJson writes the four keys in a fixed order through
 * the two delegate adapters created in the constructor.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
internal class AddMsisdnBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddMsisdnBody>() {

    /**
     * selectName returns a key's position in this list, so branch 0 in fromJson is client_secret
     * and branch 3 is send_attempt. Reordering this list without changing the when branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret", "country",
        "phone_number", "send_attempt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "clientSecret")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "sendAttempt")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AddMsisdnBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AddMsisdnBody {
        var clientSecret: String? = null
        var country: String? = null
        var phoneNumber: String? = null
        var sendAttempt: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value is kept. An explicit JSON null for a known
            // key fails at once with unexpectedNull. A key that never appears fails with
            // missingProperty, but only after endObject.
            when (reader.selectName(options)) {
                0 -> clientSecret = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientSecret", "client_secret", reader)
                1 -> country = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("country", "country", reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phoneNumber", "phone_number", reader)
                3 -> sendAttempt = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sendAttempt", "send_attempt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties are required; for input {"country":"GB"} the build fails at
        // clientSecret with missingProperty.
        return AddMsisdnBody(
                clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret",
                        "client_secret", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                        "phone_number", reader),
                sendAttempt = sendAttempt ?: throw Util.missingProperty("sendAttempt",
                        "send_attempt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddMsisdnBody?) {
        // A null value is rejected instead of being written as JSON null; callers that need nulls
        // must use the nullSafe wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, value.clientSecret)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("send_attempt")
        intAdapter.toJson(writer, value.sendAttempt)
        writer.endObject()
    }
}
