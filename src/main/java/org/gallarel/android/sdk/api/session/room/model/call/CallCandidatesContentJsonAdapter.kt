/*
 * Maps CallCandidatesContent to and from JSON with call_id, party_id, a candidates list and
 * version. Only party_id and candidates take part in the default mask. call_id is required and
 * fails the decode when absent or null, and version is read straight into its variable with no
 * mask bit. A complete set of masked keys uses the direct constructor, and anything less uses a
 * cached reflective one.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallCandidatesContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallCandidatesContent>() {
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CallCandidatesContent").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("call_id", "party_id", "candidates",
            "version")

    /**
     * Non-null adapter for call_id; partyId and version share the nullable adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "partyId")

    /**
     * Moshi resolves the List<CallCandidate> adapter, so each element is decoded by whichever
     * adapter Moshi supplies for CallCandidate.
     */
    private val listOfCallCandidateAdapter: JsonAdapter<List<CallCandidate>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, CallCandidate::class.java), emptySet(),
            "candidates")

    @Volatile
    private var constructorRef: Constructor<CallCandidatesContent>? = null

    override fun fromJson(reader: JsonReader): CallCandidatesContent {
        var mask0 = -1
        var callId: String? = null
        var partyId: String? = null
        var candidates: List<CallCandidate>? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // callId has no mask bit. An explicit null fails here, and a missing key is caught
                // after the loop by Util.missingProperty.
                0 -> callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId", "call_id",
                        reader)
                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    candidates = listOfCallCandidateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("candidates", "candidates", reader)
                    mask0 = mask0 and 4.inv()
                }
                // version never clears a bit, so bit 3 of mask0 stays set on every path.
                3 -> version = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both party_id and candidates were
        // present. candidates!! cannot fail here because bit 2 is cleared only after a non-null
        // list was stored.
        if (mask0 == 0xfffffff9.toInt()) {
            return CallCandidatesContent(
                callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
                partyId = partyId,
                candidates = candidates!!,
                version = version,
            )
        }
        val localConstructor: Constructor<CallCandidatesContent> = this.constructorRef ?:
            CallCandidatesContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // callId is checked on this path too, so a missing call_id fails before the reflective
        // call.
        return localConstructor.newInstance(callId ?: throw Util.missingProperty("callId", "call_id", reader),
                    partyId,
                    candidates,
                    version,
                    mask0,
                    null)
    }

    /**
     * A null value throws before any output is started, so no partial object is written.
     */
    override fun toJson(writer: JsonWriter, value_: CallCandidatesContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value_.callId)
        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)
        writer.name("candidates")
        listOfCallCandidateAdapter.toJson(writer, value_.candidates)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
