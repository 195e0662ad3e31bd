/*
 * Reads and writes IdentityLookUpParams as a JSON object with "addresses", "algorithm" and
 * "pepper" through Moshi. One String adapter serves both algorithm and pepper, and a List<String>
 * adapter serves hashedAddresses. fromJson gathers the three values in any order, skipping unknown
 * keys. It rejects explicit nulls at once and reports absent keys after endObject. toJson emits
 * all three keys, always in the order addresses, algorithm, pepper.
 */
package org.gallarel.android.sdk.internal.session.identity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdentityLookUpParamsJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityLookUpParams>() {

    /**
     * The indexes 0, 1 and 2 returned by selectName map to hashedAddresses, algorithm and pepper
     * in that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addresses", "algorithm", "pepper")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hashedAddresses")

    /**
     * Although it is requested under the name "algorithm", this adapter also reads and writes
     * pepper, since both are plain Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "algorithm")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("IdentityLookUpParams").append(')')
    }

    override fun fromJson(reader: JsonReader): IdentityLookUpParams {
        var hashedAddresses: List<String>? = null
        var algorithm: String? = null
        var pepper: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key "addresses" fills hashedAddresses. An empty array is accepted, but
                // null throws here.
                0 -> hashedAddresses = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hashedAddresses", "addresses", reader)
                1 -> algorithm = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("algorithm", "algorithm", reader)
                // The key here is "pepper", not the "lookup_pepper" used by
                // IdentityHashDetailResponse.
                2 -> pepper = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pepper", "pepper", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each of the three is required. For example, {"addresses":[],"algorithm":"x"} fails on
        // pepper only at this point, because the loop itself never notices an absent key.
        return IdentityLookUpParams(
            hashedAddresses = hashedAddresses ?: throw Util.missingProperty("hashedAddresses", "addresses", reader),
            algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
            pepper = pepper ?: throw Util.missingProperty("pepper", "pepper", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdentityLookUpParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null after the check above, so all three names are always written
        // and no key is ever left out.
        writer.beginObject()
        writer.name("addresses")
        listOfStringAdapter.toJson(writer, value_.hashedAddresses)
        writer.name("algorithm")
        stringAdapter.toJson(writer, value_.algorithm)
        writer.name("pepper")
        stringAdapter.toJson(writer, value_.pepper)
        writer.endObject()
    }
}
