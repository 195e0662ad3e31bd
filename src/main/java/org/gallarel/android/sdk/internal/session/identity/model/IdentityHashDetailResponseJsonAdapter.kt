/*
 * Maps the JSON keys "lookup_pepper" and "algorithms" onto IdentityHashDetailResponse's pepper and
 * algorithms through Moshi. fromJson collects each value into a nullable local as its key appears.
 * It builds the object only after endObject, so key order does not matter. toJson writes both keys
 * back in a fixed order under the same JSON names.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdentityHashDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityHashDetailResponse>() {

    /**
     * Index 0 maps to pepper and index 1 maps to algorithms. Reordering these names would swap the
     * fields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lookup_pepper", "algorithms")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pepper")

    /**
     * The list adapter is built from a parameterized List<String> type, so each array element is
     * read by Moshi's String handling.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "algorithms")

    /**
     * 21 characters for the prefix, plus 26 for the type name, plus 1 for ')', gives the 48
     * reserved.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("IdentityHashDetailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): IdentityHashDetailResponse {
        var pepper: String? = null
        var algorithms: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key is "lookup_pepper", but the property is pepper. Both names go into
                // the error so a failure can be traced either way.
                0 -> pepper = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pepper", "lookup_pepper", reader)
                // A null array is rejected. An empty array [] passes and yields an empty list.
                1 -> algorithms = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algorithms", "algorithms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. The first missing one, checked in argument order, is the one
        // reported.
        return IdentityHashDetailResponse(
            pepper = pepper ?: throw Util.missingProperty("pepper", "lookup_pepper", reader),
            algorithms = algorithms ?: throw Util.missingProperty("algorithms", "algorithms", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdentityHashDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, with the JSON names rather than
        // the property names.
        writer.beginObject()
        writer.name("lookup_pepper")
        stringAdapter.toJson(writer, value_.pepper)
        writer.name("algorithms")
        listOfStringAdapter.toJson(writer, value_.algorithms)
        writer.endObject()
    }
}
