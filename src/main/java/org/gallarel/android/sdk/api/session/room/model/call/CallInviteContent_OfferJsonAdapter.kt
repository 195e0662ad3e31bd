/*
 * Reads and writes the offer object nested in call invite content, with keys type and sdp. Only
 * type is tracked in the bit mask. The ordinary constructor is used when type appeared, and a
 * cached defaulting constructor is used when it did not.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallInviteContent_OfferJsonAdapter(moshi: Moshi) : JsonAdapter<CallInviteContent.Offer>() {

    /**
     * Index 0 is type and 1 is sdp, matching the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "sdp")

    private val nullableSdpTypeAdapter: JsonAdapter<SdpType?> = moshi.adapter(SdpType::class.java,
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sdp")

    @Volatile
    private var constructorRef: Constructor<CallInviteContent.Offer>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CallInviteContent.Offer)"
    }

    override fun fromJson(reader: JsonReader): CallInviteContent.Offer {
        var type: SdpType? = null
        var sdp: String? = null
        // Starts as all ones; only bit 0 (type's position) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableSdpTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // sdp has no mask bit, so whether it was present does not affect which constructor
                // is chosen.
                1 -> sdp = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"sdp":"x"} leaves mask0 at -1, so the defaulting constructor below supplies
        // type's default.
        if (mask0 == 0xfffffffe.toInt()) {
            return CallInviteContent.Offer(
                    type = type, sdp = sdp
            )
        } else {
            // The parameters are the two fields, then the mask and a marker parameter, which is
            // passed as null.
            val localConstructor = constructorRef ?:
                    CallInviteContent.Offer::class.java.getDeclaredConstructor(SdpType::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                    type, sdp, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallInviteContent.Offer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null value_ has already been rejected above, so both keys are always written, nulls
        // included, subject to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableSdpTypeAdapter.toJson(writer, value_.type)
        writer.name("sdp")
        nullableStringAdapter.toJson(writer, value_.sdp)
        writer.endObject()
    }
}
