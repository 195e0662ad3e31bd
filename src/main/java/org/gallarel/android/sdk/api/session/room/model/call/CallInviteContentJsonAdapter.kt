/*
 * Maps call invite content to and from JSON with Moshi for CallInviteContent, covering seven keys
 * including a nested offer and capabilities object. Reading sends each key to its adapter and
 * marks the defaulted fields that appeared in a bit mask. It then chooses between the ordinary
 * constructor and a cached defaulting one. Writing emits all seven keys in order.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallInviteContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallInviteContent>() {

    /**
     * Indices returned by selectName follow this order (call_id 0 through capabilities 6) and must
     * stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id", "party_id",
            "offer", "version", "lifetime", "invitee", "capabilities")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "callId")

    private val nullableOfferAdapter: JsonAdapter<CallInviteContent.Offer?> =
            moshi.adapter(CallInviteContent.Offer::class.java, emptySet(), "offer")

    /**
     * The boxed Integer type lets a JSON null or an absent lifetime come through as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "lifetime")

    private val nullableCallCapabilitiesAdapter: JsonAdapter<CallCapabilities?> =
            moshi.adapter(CallCapabilities::class.java, emptySet(), "capabilities")

    /**
     * Filled lazily on the first object that lacks a defaulted field; volatile so the stored
     * reference is seen across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CallInviteContent>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CallInviteContent)"
    }

    override fun fromJson(reader: JsonReader): CallInviteContent {
        var callId: String? = null
        var partyId: String? = null
        var offer: CallInviteContent.Offer? = null
        var version: String? = null
        var lifetime: Int? = null
        var invitee: String? = null
        var capabilities: CallCapabilities? = null
        // Bits start set and each read of a defaulted field clears its parameter position; a set
        // bit tells the defaulting constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the hangup adapter, call_id here goes through the nullable adapter and is
                // never null-checked.
                0 -> callId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> offer = nullableOfferAdapter.fromJson(reader)
                3 -> version = nullableStringAdapter.fromJson(reader)
                4 -> lifetime = nullableIntAdapter.fromJson(reader)
                5 -> {
                    invitee = nullableStringAdapter.fromJson(reader)
                    // 0xffffffdf leaves only bit 5 (invitee's position) off.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    capabilities = nullableCallCapabilitiesAdapter.fromJson(reader)
                    // 0xffffffbf leaves only bit 6 (capabilities' position) off.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff9d has bits 1, 5 and 6 off, so it matches only when party_id, invitee and
        // capabilities were all read. Example: party_id and invitee without capabilities gives
        // 0xffffffdd, so the else branch runs with bit 6 still set.
        if (mask0 == 0xffffff9d.toInt()) {
            return CallInviteContent(
                    callId = callId, partyId = partyId, offer = offer, version = version,
                    lifetime = lifetime, invitee = invitee, capabilities = capabilities
            )
        } else {
            // The parameters are the seven field types, with lifetime boxed to match the field,
            // followed by the int mask and the marker type.
            val localConstructor = constructorRef ?:
                    CallInviteContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, CallInviteContent.Offer::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, CallCapabilities::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                    callId, partyId, offer, version, lifetime, invitee, capabilities, mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallInviteContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in fixed order; whether null values are emitted is left to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("call_id")
        nullableStringAdapter.toJson(writer, value_.callId)
        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)
        writer.name("offer")
        nullableOfferAdapter.toJson(writer, value_.offer)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("lifetime")
        nullableIntAdapter.toJson(writer, value_.lifetime)
        writer.name("invitee")
        nullableStringAdapter.toJson(writer, value_.invitee)
        writer.name("capabilities")
        nullableCallCapabilitiesAdapter.toJson(writer, value_.capabilities)
        writer.endObject()
    }
}
