/*
 * Converts call hangup content between JSON and CallHangupContent using Moshi. fromJson routes
 * each known key to a per-type adapter and records in a bit mask which of the defaulted fields
 * appeared. It then builds the object through the ordinary constructor when all of them were
 * present. Otherwise it uses a cached defaulting constructor, which takes that mask. toJson writes
 * the four keys back in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallHangupContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallHangupContent>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: 0 call_id, 1 party_id, 2 version, 3 reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id", "party_id",
            "version", "reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "callId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "partyId")

    private val nullableEndCallReasonAdapter: JsonAdapter<EndCallReason?> =
            moshi.adapter(EndCallReason::class.java, emptySet(), "reason")

    /**
     * Looked up the first time a defaulted field is missing and then reused; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CallHangupContent>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CallHangupContent)"
    }

    override fun fromJson(reader: JsonReader): CallHangupContent {
        var callId: String? = null
        var partyId: String? = null
        var version: String? = null
        var reason: EndCallReason? = null
        // Starts with every bit set. In Kotlin's defaulting constructor a set bit means "use the
        // declared default" for the parameter at that position, so reading a field clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    callId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for call_id fails here, while an absent call_id fails
                    // later when the object is built.
                    if (callId == null) throw Util.unexpectedNull("callId", "call_id", reader)
                }
                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd has only bit 1 off, clearing partyId's position; a duplicate key
                    // just clears it again and the last value wins.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> version = nullableStringAdapter.fromJson(reader)
                3 -> {
                    reason = nullableEndCallReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 is all ones except bits 1 and 3, so this matches only when both party_id and
        // reason were read. Example: a body with only call_id leaves mask0 at -1 and takes the
        // else branch.
        if (mask0 == 0xfffffff5.toInt()) {
            return CallHangupContent(
                    callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
                    partyId = partyId, version = version, reason = reason
            )
        } else {
            // The constructor takes the four fields, then the int mask and a marker parameter,
            // which is passed as null below.
            val localConstructor = constructorRef ?:
                    CallHangupContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, EndCallReason::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                    callId ?: throw Util.missingProperty("callId", "call_id", reader),
                    partyId, version, reason, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallHangupContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether nulls reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value_.callId)
        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("reason")
        nullableEndCallReasonAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
