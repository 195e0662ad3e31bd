package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedactEventWorker_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedactEventWorker.Params>() {
    /**
     * The index of each name here is the branch number in fromJson. Reordering this list without
     * the when branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "txID",
            "roomId", "eventId", "reason", "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sessionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reason")

    /**
     * Volatile so a constructor cached by one thread is seen by others. A race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RedactEventWorker.Params>? = null

    override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(").append("RedactEventWorker.Params").append(')')
		}

    override fun fromJson(reader: JsonReader): RedactEventWorker.Params {
        var sessionId: String? = null
        var txID: String? = null
        var roomId: String? = null
        var eventId: String? = null
        var reason: String? = null
        var lastFailureMessage: String? = null
        // Bit 5 (value 32) tracks lastFailureMessage and stays set while that key is absent. -1
        // means every defaultable parameter still needs its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // sessionId was annotated as @NonNull, but Moshi cannot enforce this restriction since it does not
                    // know about the Kotlin type system or the nullability annotations. You can remove this check,
                    // but you are then susceptible to NullPointerExceptions when the value is accessed as it was
                    // annotated as @NonNull
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                            "sessionId", reader)

                }

                1 -> {
                    // txID was annotated as @NonNull, but Moshi cannot enforce this restriction since it does not
                    // know about the Kotlin type system or the nullability annotations. You can remove this check,
                    // but you are then susceptible to NullPointerExceptions when the value is accessed as it was
                    // annotated as @NonNull
                    txID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txID", "txID",
                            reader)

                }

                2 -> {
                    // roomId was annotated as @NonNull, but Moshi cannot enforce this restriction since it does not
                    // know about the Kotlin type system or the nullability annotations. You can remove this check,
                    // but you are then susceptible to NullPointerExceptions when the value is accessed as it was
                    // annotated as @NonNull
                    roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                            "roomId", reader)

                }

                3 -> {
                    // eventId was annotated as @NonNull, but Moshi cannot enforce this restriction since it does not
                    // know about the Kotlin type system or the nullability annotations. You can remove this check,
                    // but you are then susceptible to NullPointerExceptions when the value is accessed as it was
                    // annotated as @NonNull
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                            "eventId", reader)

                }

                // reason has no mask bit, so an absent key and an explicit JSON null both pass
                // null.
                4 -> reason = nullableStringAdapter.fromJson(reader)
                5 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed and ignored, so extra fields never fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 5 cleared is -33, so lastFailureMessage was present and the plain
        // constructor can run. Otherwise the mask reaches the default-aware constructor, which
        // fills in lastFailureMessage's default.
        return if (mask0 == -33) {
            RedactEventWorker.Params(
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    txID = txID ?: throw Util.missingProperty("txID", "txID", reader),
                    roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                    eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    reason = reason,
                    lastFailureMessage = lastFailureMessage)
        } else {
            // This parameter list (six Strings, the int mask, the marker) must match Params'
            // default-argument constructor. Adding, removing or retyping a field breaks the lookup
            // at runtime.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                RedactEventWorker.Params::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					    this.constructorRef = it
				    }
            // Required fields are checked only after the whole object is read, because keys may
            // arrive in any order.
            localConstructor.newInstance(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    txID ?: throw Util.missingProperty("txID", "txID", reader),
                    roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    reason,
                    lastFailureMessage,
                    mask0,
                    /* DefaultConstructorMarker */null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RedactEventWorker.Params?) {
        // A null Params is rejected here. Callers needing null must wrap the adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("txID")
        stringAdapter.toJson(writer, value_.txID)
        writer.name("roomId")
        stringAdapter.toJson(writer, value_.roomId)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.endObject()
    }
}
