/*
 * Converts ForwardedRoomKeyContent objects to and from JSON objects with seven snake_case keys:
 * six strings and one array of strings. fromJson reads each known key through a shared nullable
 * adapter and clears one bit of mask0 per key. The mask selects either the primary constructor,
 * when all keys appeared, or a reflective default-argument constructor cached in constructorRef.
 * toJson writes every key, nulls included, in the order of options.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForwardedRoomKeyContentJsonAdapter(moshi: Moshi) : JsonAdapter<ForwardedRoomKeyContent>() {
    /**
     * Indexes 0 to 6 match the when branches and the bits 1 to 64 in fromJson, so these names, the
     * branches and the bits must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "room_id",
            "sender_key", "session_id", "session_key", "forwarding_curve25519_key_chain",
            "sender_claimed_ed25519_key")

    /**
     * A single String adapter serves all six string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "algorithm")

    /**
     * Reads and writes forwarding_curve25519_key_chain as a JSON array of strings, or null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "forwardingCurve25519KeyChain")

    /**
     * Holds the synthetic constructor after its first lookup. Volatile publishes the stored
     * reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ForwardedRoomKeyContent>? = null

    /**
     * A capacity of 45 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ForwardedRoomKeyContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ForwardedRoomKeyContent {
        var algorithm: String? = null
        var roomId: String? = null
        var senderKey: String? = null
        var sessionId: String? = null
        var sessionKey: String? = null
        var forwardingCurve25519KeyChain: List<String>? = null
        var senderClaimedEd25519Key: String? = null
        // -1 sets every bit. Each branch below clears the bit for its key, so any bit left set
        // marks a parameter to be defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not listed in options are dropped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    algorithm = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    roomId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    senderKey = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    sessionId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    sessionKey = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    // The chain uses bit 32; an explicit JSON null here still clears it, so null
                    // is passed and not the default.
                    forwardingCurve25519KeyChain = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    senderClaimedEd25519Key = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64).inv()
                }
            }
        }
        reader.endObject()
        // -1 with 127 cleared is -128, true only after all seven keys were read at least once.
        return if (mask0 == (-128)) {
            @Suppress("UNCHECKED_CAST")
            ForwardedRoomKeyContent(
        algorithm = algorithm,
        roomId = roomId,
        senderKey = senderKey,
        sessionId = sessionId,
        sessionKey = sessionKey,
        forwardingCurve25519KeyChain = forwardingCurve25519KeyChain,
        senderClaimedEd25519Key = senderClaimedEd25519Key
            )
        } else {
            // The signature is five Strings, a List, a String, then the Int mask and the marker
            // class, which must match the synthetic constructor exactly or the lookup throws.
            val localConstructor: Constructor<ForwardedRoomKeyContent> = this.constructorRef ?:
            ForwardedRoomKeyContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For example, when only the chain is missing, 95 is cleared and mask0 is -96. The
            // remaining bit 32 makes forwardingCurve25519KeyChain take its default.
            localConstructor.newInstance(algorithm,
                    roomId,
                    senderKey,
                    sessionId,
                    sessionKey,
                    forwardingCurve25519KeyChain,
                    senderClaimedEd25519Key,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ForwardedRoomKeyContent?) {
        if (value_ == null) {
            // A null value is refused; nullSafe() is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through its matching adapter.
        writer.beginObject()
        writer.name("algorithm")
        this.nullableStringAdapter.toJson(writer, value_.algorithm)
        writer.name("room_id")
        this.nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("sender_key")
        this.nullableStringAdapter.toJson(writer, value_.senderKey)
        writer.name("session_id")
        this.nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("session_key")
        this.nullableStringAdapter.toJson(writer, value_.sessionKey)
        writer.name("forwarding_curve25519_key_chain")
        this.nullableListOfStringAdapter.toJson(writer, value_.forwardingCurve25519KeyChain)
        writer.name("sender_claimed_ed25519_key")
        this.nullableStringAdapter.toJson(writer, value_.senderClaimedEd25519Key)
        writer.endObject()
    }
}
