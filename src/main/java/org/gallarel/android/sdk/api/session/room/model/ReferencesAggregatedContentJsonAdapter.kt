/*
 * Converts a ReferencesAggregatedContent to and from a JSON object whose single key "verif_sum"
 * holds a VerificationState, handing the value itself to an adapter taken from the Moshi instance.
 * On reading, the key must be present and non-null, because there is no path that falls back to a
 * default.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.crypto.VerificationState

class ReferencesAggregatedContentJsonAdapter(moshi: Moshi) : JsonAdapter<ReferencesAggregatedContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verif_sum")
    private val verificationStateAdapter: JsonAdapter<VerificationState> = moshi.adapter(VerificationState::class.java, emptySet(), "verificationState")

    /**
     * The capacity of 49 is exactly the output length: 21 characters of prefix, 27 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ReferencesAggregatedContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ReferencesAggregatedContent {
        var verificationState: VerificationState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched key in options, or -1 for any other key.
            // Unknown keys are skipped together with their values, and a repeated "verif_sum"
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> verificationState = verificationStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationState", "verif_sum", reader)
            }
        }
        reader.endObject()
        // A missing key leaves verificationState null, and the read fails here only after the
        // whole object has been consumed.
        return ReferencesAggregatedContent(verificationState ?: throw Util.missingProperty("verificationState", "verif_sum", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ReferencesAggregatedContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verif_sum")
        verificationStateAdapter.toJson(writer, value_.verificationState)
        writer.endObject()
    }
}
