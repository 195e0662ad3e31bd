/*
 * Converts between a JSON object with the keys call_id, party_id, selected_party_id and version
 * and a CallSelectAnswerContent through Moshi. While reading, fromJson records in a bitmask which
 * of party_id and selected_party_id appeared. If both appeared, it calls the primary constructor.
 * Otherwise it calls the class's synthetic default-argument constructor, so that omitted
 * parameters take their declared defaults. That constructor is found by reflection once and cached
 * in constructorRef. toJson always writes all four keys.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallSelectAnswerContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallSelectAnswerContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "call_id",
        "party_id",
        "selected_party_id",
        "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "callId")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "partyId")

    /**
     * Volatile so that a constructor cached by one thread is seen by others. Two threads that both
     * miss the cache just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<CallSelectAnswerContent>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CallSelectAnswerContent").append(')')
    }

    override fun fromJson(reader: JsonReader): CallSelectAnswerContent {
        var callId: String? = null
        var partyId: String? = null
        var selectedPartyId: String? = null
        var version: String? = null

        reader.beginObject()
        // Starts with every bit set. Clearing bit 1 (value 2) marks partyId as supplied, and
        // clearing bit 2 (value 4) marks selectedPartyId as supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
                        "call_id",
                        reader)
                }
                1 -> {
                    // A key present with a JSON null still clears its bit, so an explicit null
                    // overrides the default.
                    partyId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    selectedPartyId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // Reading version leaves the mask unchanged.
                    version = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with values 2 and 4 cleared is -7, so this test holds only when both keys appeared.
        if (mask0 == -7) {
            return CallSelectAnswerContent(callId ?: throw Util.missingProperty("callId",
                "call_id",
                reader),
                partyId,
                selectedPartyId,
                version
            )
        } else {
            // The lookup asks for the four String parameters, the int mask and the marker type, in
            // that order, matching the arguments passed to newInstance below.
            val localConstructor = constructorRef.let {
                it ?: CallSelectAnswerContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            }
            // Example: with only party_id present, mask0 is -3. Bit 2 is still set, so
            // selectedPartyId takes its default. The final null fills the marker slot.
            return localConstructor.newInstance(callId ?: throw Util.missingProperty("callId",
                    "call_id",
                    reader),
                partyId,
                selectedPartyId,
                version,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallSelectAnswerContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("call_id")
        // A missing callId fails in both constructor paths, so toJson can rely on it being
        // present.
        stringAdapter.toJson(writer, value_.callId)

        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)

        writer.name("selected_party_id")
        nullableStringAdapter.toJson(writer, value_.selectedPartyId)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)

        writer.endObject()
    }
}
