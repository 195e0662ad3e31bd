/*
 * Converts SendGossipRequestWorker.Params to and from a JSON object with Moshi. fromJson matches
 * each name against options, hands the value to a per-type adapter taken from the given Moshi, and
 * records in a bit mask which optional fields appeared. When all four optional fields were present
 * it calls the ordinary constructor; otherwise it calls the Kotlin defaults constructor through
 * reflection, cached in constructorRef. toJson writes the same five names in a fixed order, and
 * sessionId is the one required, non-null field.
 */
package org.gallarel.android.sdk.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SendGossipRequestWorker.Params].
 */
class SendGossipRequestWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SendGossipRequestWorker.Params>() {

    /**
     * The order of these names fixes the indices returned by selectName in fromJson (sessionId is
     * 0, lastFailureMessage is 4), so reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "keyShareRequest",
            "secretShareRequest", "txnId", "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionId")

    private val nullableOutgoingRoomKeyRequestAdapter: JsonAdapter<OutgoingRoomKeyRequest?> =
            moshi.adapter(OutgoingRoomKeyRequest::class.java, emptySet(), "keyShareRequest")

    private val nullableOutgoingSecretRequestAdapter: JsonAdapter<OutgoingSecretRequest?> =
            moshi.adapter(OutgoingSecretRequest::class.java, emptySet(), "secretShareRequest")

    /**
     * Shared by txnId and lastFailureMessage, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "txnId")

    @Volatile
    private var constructorRef: Constructor<SendGossipRequestWorker.Params>? = null

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("SendGossipRequestWorker.Params").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SendGossipRequestWorker.Params {
        reader.beginObject()
        var sessionId: String? = null
        var keyShareRequest: OutgoingRoomKeyRequest? = null
        var secretShareRequest: OutgoingSecretRequest? = null
        var txnId: String? = null
        var lastFailureMessage: String? = null
        // Starts with every bit set; reading keyShareRequest, secretShareRequest, txnId or
        // lastFailureMessage clears bit 1, 2, 3 or 4 respectively, while bit 0 for sessionId is
        // never cleared.
        var mask0: Int = 0.inv()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for sessionId fails at once, whereas an absent
                    // sessionId only fails after the object is read.
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                1 -> {
                    keyShareRequest = nullableOutgoingRoomKeyRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    secretShareRequest = nullableOutgoingSecretRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    txnId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Names not in options are skipped together with their values, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is the starting mask with bits 1 to 4 cleared, meaning all four optional
        // fields were read. For example, if txnId is missing, bit 0x8 stays set, the mask is
        // 0xffffffe9, and the else branch runs.
        if (mask0 == 0xffffffe1.toInt()) {
            return SendGossipRequestWorker.Params(
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                            reader),
                    keyShareRequest = keyShareRequest,
                    secretShareRequest = secretShareRequest,
                    txnId = txnId,
                    lastFailureMessage = lastFailureMessage
            )
        } else {
            // The defaults constructor takes the mask and a marker argument; each set bit makes
            // Kotlin use that parameter's declared default instead of the passed value, which is
            // why the trailing null is passed.
            val localConstructorRef = this.constructorRef ?:
            SendGossipRequestWorker.Params::class.java.getDeclaredConstructor(String::class.java,
                    OutgoingRoomKeyRequest::class.java, OutgoingSecretRequest::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                    sessionId
                            ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    keyShareRequest,
                    secretShareRequest,
                    txnId,
                    lastFailureMessage,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendGossipRequestWorker.Params?) {
        // A null value is rejected here rather than written; callers wanting null support must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("keyShareRequest")
        nullableOutgoingRoomKeyRequestAdapter.toJson(writer, value_.keyShareRequest)
        writer.name("secretShareRequest")
        nullableOutgoingSecretRequestAdapter.toJson(writer, value_.secretShareRequest)
        writer.name("txnId")
        nullableStringAdapter.toJson(writer, value_.txnId)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.endObject()
    }
}
