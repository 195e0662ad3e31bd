/*
 * Converts CallRejectContent to and from JSON objects keyed call_id, party_id, version and reason,
 * with child adapters made once from the given Moshi. fromJson reads each known key into a local,
 * skips unknown ones, and tracks in a bit mask whether party_id and reason appeared. When both
 * did, it calls the primary constructor. Otherwise it uses a reflected defaults constructor,
 * cached across calls, so absent fields get their defaults, and toJson writes the four keys in a
 * fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED
 */
internal class CallRejectContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallRejectContent>() {
    /**
     * The when branches in fromJson rely on these positions, from 0 for call_id through 3 for
     * reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id",
        "party_id",
        "version",
        "reason")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "callId")

    /**
     * Also reused for version.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "partyId")

    private val nullableEndCallReasonAdapter: JsonAdapter<EndCallReason?> =
        moshi.adapter(EndCallReason::class.java, emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<CallRejectContent>? = null

    /**
     * 39 is exactly 21 prefix characters, 17 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CallRejectContent").append(')')
    }

    override fun fromJson(reader: JsonReader): CallRejectContent {
        var callId: String? = null
        var partyId: String? = null
        var version: String? = null
        var reason: EndCallReason? = null

        // Bit 1 (0x2) is cleared by party_id and bit 3 (0x8) by reason, matching their constructor
        // positions. version, at position 2, never clears a bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    callId = stringAdapter.fromJson(reader)
                    if (callId == null) {
                        // An explicit null for call_id fails immediately, while a missing key
                        // fails only after the object is read.
                        throw Util.unexpectedNull("callId", "call_id", reader)
                    }
                }

                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    version = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    reason = nullableEndCallReasonAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when both bits are cleared, giving 0xfffffff5, are all values supplied. For
        // example, reason alone leaves 0xfffffff7 and takes the reflective path.
        return if (mask == 0xfffffff5.toInt()) {
            CallRejectContent(callId = callId
                ?: throw Util.missingProperty("callId", "call_id", reader),
                partyId = partyId,
                version = version,
                reason = reason)
        } else {
            // The parameter types must match the defaults constructor exactly: the four fields,
            // then the mask and the marker. A mismatch makes getDeclaredConstructor throw.
            val localConstructor: Constructor<CallRejectContent> =
                constructorRef ?: CallRejectContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    EndCallReason::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The final null fills the marker slot, and a missing call_id still throws
            // missingProperty before construction.
            localConstructor.newInstance(callId
                ?: throw Util.missingProperty("callId", "call_id", reader),
                partyId,
                version,
                reason,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallRejectContent?) {
        if (value_ == null) {
            // A null top-level value is refused, so callers must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys follow the options order, and version and reason may be null and are handed to
        // their adapters as is.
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
