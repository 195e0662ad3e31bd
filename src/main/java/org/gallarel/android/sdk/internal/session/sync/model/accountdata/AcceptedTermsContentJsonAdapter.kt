/*
 * Reads and writes AcceptedTermsContent as a JSON object with one known key, "accepted", holding a
 * list of strings. fromJson reads that list through an adapter taken from the given Moshi and
 * records in a bit mask whether the key appeared. The mask then picks either the plain constructor
 * or a reflective one that applies the class's default. toJson writes the key back through the
 * same adapter.
 */
package org.gallarel.android.sdk.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AcceptedTermsContent].
 */
internal class AcceptedTermsContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AcceptedTermsContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accepted")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "acceptedTerms")

    @Volatile
    private var constructorRef: Constructor<AcceptedTermsContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AcceptedTermsContent" + ")"

    override fun fromJson(reader: JsonReader): AcceptedTermsContent {
        var acceptedTerms: List<String>? = null
        // All bits start set, and reading "accepted" clears bit 0. After the loop, -1 means the
        // key was absent and 0xfffffffe (-2) means it was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default,
                    // and a repeated key keeps the last list.
                    acceptedTerms = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("acceptedTerms", "accepted", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffffe.toInt()) {
            return AcceptedTermsContent(
                    acceptedTerms = acceptedTerms as List<String>)
        } else {
            // When the key is absent (mask -1), the constructor taking the list, the mask and a
            // marker is looked up once and cached. Its set bit 0 tells it to use the default in
            // place of the null list passed in.
            return (this.constructorRef
                ?: AcceptedTermsContent::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    acceptedTerms,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AcceptedTermsContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted")
        listOfStringAdapter.toJson(writer, value_.acceptedTerms)
        writer.endObject()
    }
}
