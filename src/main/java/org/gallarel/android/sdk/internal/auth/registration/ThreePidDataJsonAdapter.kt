/*
 * Converts ThreePidData to and from a JSON object whose five keys are all required and non-null.
 * The three strings share one String adapter. The nested AddThreePidRegistrationResponse and
 * RegistrationParams objects are each read through an adapter that Moshi supplies for that type.
 * fromJson fails as soon as it reads an explicit null, but reports an absent key only after the
 * whole object has been consumed. toJson writes the keys in the same order as the options list.
 */
package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThreePidDataJsonAdapter(moshi: Moshi) : JsonAdapter<ThreePidData>() {

    /**
     * The position of each name is the index selectName returns, so reordering this list requires
     * changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "msisdn", "country", "addThreePidRegistrationResponse",    "registrationParams")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")

    private val addThreePidRegistrationResponseAdapter = moshi.adapter<AddThreePidRegistrationResponse>(AddThreePidRegistrationResponse::class.java, emptySet(), "addThreePidRegistrationResponse")

    private val registrationParamsAdapter = moshi.adapter<RegistrationParams>(RegistrationParams::class.java, emptySet(), "registrationParams")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThreePidData)"
    }

    override fun fromJson(reader: JsonReader): ThreePidData {
        // These locals are nullable only so an absent key can be told apart from one that was
        // read; the final constructor call rejects any still null.
        var email: String? = null
        var msisdn: String? = null
        var country: String? = null
        var addThreePidRegistrationResponse: AddThreePidRegistrationResponse? = null
        var registrationParams: RegistrationParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws Util.unexpectedNull at once, naming the
                    // property and the reader's path; a repeated key just overwrites the earlier
                    // value.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn", "msisdn", reader)
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                }
                3 -> {
                    addThreePidRegistrationResponse = addThreePidRegistrationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addThreePidRegistrationResponse", "addThreePidRegistrationResponse", reader)
                }
                4 -> {
                    registrationParams = registrationParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registrationParams", "registrationParams", reader)
                }
            }
        }
        reader.endObject()

        // Runs only after endObject, so a missing key is reported through Util.missingProperty
        // once the reader has moved past the object; when several keys are absent, the first in
        // this argument order is the one named.
        return ThreePidData(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                addThreePidRegistrationResponse = addThreePidRegistrationResponse ?: throw Util.missingProperty("addThreePidRegistrationResponse", "addThreePidRegistrationResponse", reader),
                registrationParams = registrationParams ?: throw Util.missingProperty("registrationParams", "registrationParams", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: ThreePidData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is non-null, so each of the five names is always followed by a value
        // written by its adapter.
        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("msisdn")
        stringAdapter.toJson(writer, value.msisdn)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("addThreePidRegistrationResponse")
        addThreePidRegistrationResponseAdapter.toJson(writer, value.addThreePidRegistrationResponse)

        writer.name("registrationParams")
        registrationParamsAdapter.toJson(writer, value.registrationParams)

        writer.endObject()
    }


}
