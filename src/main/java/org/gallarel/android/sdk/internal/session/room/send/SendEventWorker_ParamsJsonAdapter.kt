/*
 * Converts SendEventWorker.Params to and from a JSON object with the keys sessionId,
 * lastFailureMessage, eventId and isEncrypted, delegating each value to an adapter obtained from
 * the Moshi instance. fromJson collects values by key position and records in a bit mask which
 * optional keys appeared. When both optional keys were read it calls the primary constructor.
 * Otherwise it passes the mask to a default-argument constructor found by reflection, so absent
 * keys take their Kotlin defaults. toJson writes all four properties in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.internal.session.room.send.SendEventWorker.Params
import java.lang.reflect.Constructor

@Suppress("ClassName")
internal class SendEventWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    /**
     * Key order fixes the indexes selectName returns in fromJson, so reordering these strings
     * means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "sessionId",
            "lastFailureMessage",
            "eventId",
            "isEncrypted",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEncrypted")

    /**
     * Looked up on the first fromJson call that lacks an optional key and reused afterwards;
     * volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Params>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SendEventWorker.Params)"

    override fun fromJson(reader: JsonReader): Params {
        var sessionId: String? = null
        var lastFailureMessage: String? = null
        var eventId: String? = null
        var isEncrypted: Boolean? = null
        // Each set bit marks a constructor parameter that should take its default: bit value 2 is
        // lastFailureMessage and bit value 8 is isEncrypted.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here at once, unlike the
                    // optional keys, which accept null.
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionId",
                            "sessionId",
                            reader
                    )
                }

                1 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "eventId",
                            "eventId",
                            reader
                    )
                }
                3 -> {
                    isEncrypted = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: use the primary constructor directly
        if (localMask == -11) {
            return Params(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    lastFailureMessage,
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    isEncrypted
            )
        }
        val localConstructor: Constructor<Params> = this.constructorRef ?:
        Params::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        @Suppress("NAME_SHADOWING")
        return localConstructor.newInstance(
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                lastFailureMessage,
                eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                isEncrypted,
                localMask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Params?) {
        if (value == null) {
            // Null input is refused; callers that need null written must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value.lastFailureMessage)
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("isEncrypted")
        nullableBooleanAdapter.toJson(writer, value.isEncrypted)
        writer.endObject()
    }
}
