/*
 * Converts CallNegotiateContent to and from JSON objects with snake_case keys, using child
 * adapters built once from the supplied Moshi for each field type. fromJson matches each name
 * against a fixed option list and holds each value in a local. It records in a bit mask which of
 * party_id and description were seen. It then calls either the primary constructor or a reflected,
 * cached defaults constructor that lets absent fields take their defaults, and toJson writes all
 * five keys in a fixed order.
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
internal class CallNegotiateContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<CallNegotiateContent>() {
    /**
     * Order matters here: selectName returns the position in this list, and the when branches in
     * fromJson use those positions 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id",
        "party_id",
        "lifetime",
        "description",
        "version")

    /**
     * Non-null adapter used only for call_id, the one field fromJson requires.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "callId")

    /**
     * Shared by party_id and version, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "partyId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "lifetime")

    private val nullableDescriptionAdapter: JsonAdapter<CallNegotiateContent.Description?> =
        moshi.adapter(CallNegotiateContent.Description::class.java, emptySet(), "description")

    /**
     * Caches the reflective lookup of the defaults constructor. It is volatile so a value stored
     * by one thread is seen by others, and concurrent first calls may each look it up and store an
     * equal result.
     */
    @Volatile
    private var constructorRef: Constructor<CallNegotiateContent>? = null

    /**
     * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 of the class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CallNegotiateContent").append(')')
    }

    override fun fromJson(reader: JsonReader): CallNegotiateContent {
        var callId: String? = null
        var partyId: String? = null
        var lifetime: Int? = null
        var description: CallNegotiateContent.Description? = null
        var version: String? = null

        // Starts with every bit set, and a bit is cleared when the field at that constructor
        // position is read: bit 1 (0x2) for party_id and bit 3 (0x8) for description. lifetime and
        // version clear no bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    callId = stringAdapter.fromJson(reader)
                    if (callId == null) {
                        // An explicit JSON null for call_id fails here at once, while a missing
                        // key is only caught when the object is built.
                        throw Util.unexpectedNull("callId", "call_id", reader)
                    }
                }

                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    lifetime = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    description = nullableDescriptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    version = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop moves on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 is all bits with 0x2 and 0x8 cleared, so this holds only when both party_id
        // and description were present, and the plain constructor can take every value. Example: a
        // body with only party_id leaves 0xfffffffd, which fails the test.
        return if (mask == 0xfffffff5.toInt()) {
            CallNegotiateContent(
                callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
                partyId = partyId,
                lifetime = lifetime,
                description = description,
                version = version
            )
        } else {
            // The defaults constructor takes the five values plus the int mask and a marker. A set
            // bit tells it to use that parameter's default in place of the value passed.
            val localConstructor: Constructor<CallNegotiateContent> =
                constructorRef ?: CallNegotiateContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    CallNegotiateContent.Description::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing null fills the marker slot, and a missing call_id still throws
            // missingProperty on this path.
            localConstructor.newInstance(callId
                ?: throw Util.missingProperty("callId", "call_id", reader),
                partyId,
                lifetime,
                description,
                version,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallNegotiateContent?) {
        if (value_ == null) {
            // A null top-level value is refused, so callers that need null support must wrap the
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list, and null fields are passed to
        // their adapters rather than skipped here.
        writer.name("call_id")
        stringAdapter.toJson(writer, value_.callId)

        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)

        writer.name("lifetime")
        nullableIntAdapter.toJson(writer, value_.lifetime)

        writer.name("description")
        nullableDescriptionAdapter.toJson(writer, value_.description)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)

        writer.endObject()
    }
}
