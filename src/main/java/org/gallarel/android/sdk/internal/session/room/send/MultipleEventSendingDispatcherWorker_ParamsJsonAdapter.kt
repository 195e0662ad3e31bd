/*
 * Converts MultipleEventSendingDispatcherWorker.Params to and from JSON with Moshi, using one
 * per-type adapter for each field, all built once from the given Moshi instance. fromJson matches
 * each field name against a fixed options table, reads the value with the matching adapter, and
 * then builds Params. A bit mask records whether lastFailureMessage was present. If it was, the
 * primary constructor is called directly; if not, a synthetic defaults constructor is looked up by
 * reflection, cached, and called with the mask so the parameter's default applies.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MultipleEventSendingDispatcherWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<MultipleEventSendingDispatcherWorker.Params>() {
    public override fun toString(): String {
        return buildString(65) {
            append("GeneratedJsonAdapter(").append("MultipleEventSendingDispatcherWorker.Params").append(")")
        }
    }

    /**
     * The order of these names sets the indices that selectName returns: 0 is sessionId and 3 is
     * lastFailureMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "localEchoIds",
            "isEncrypted", "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionId")

    private val listOfLocalEchoIdentifiersAdapter: JsonAdapter<List<LocalEchoIdentifiers>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocalEchoIdentifiers::class.java),
            emptySet(), "localEchoIds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isEncrypted")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastFailureMessage")

    /**
     * The volatile field makes a cached constructor visible across threads; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MultipleEventSendingDispatcherWorker.Params>? = null

    public override fun fromJson(reader: JsonReader): MultipleEventSendingDispatcherWorker.Params {
        var sessionId: String? = null
        var localEchoIds: List<LocalEchoIdentifiers>? = null
        var isEncrypted: Boolean? = null
        var lastFailureMessage: String? = null
        // Starts with every bit set, where a set bit means "use the default for the parameter at
        // this index"; only bit 3 (0x8) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull; a field
                    // that is absent fails later with missingProperty.
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                            "sessionId", reader)
                }
                1 -> {
                    localEchoIds = listOfLocalEchoIdentifiersAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("localEchoIds", "localEchoIds", reader)
                }
                2 -> {
                    isEncrypted = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEncrypted", "isEncrypted", reader)
                }
                3 -> {
                    // An explicit JSON null still counts as present, so it clears the bit and
                    // overrides any default with null.
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    // Reset explicit nullability mask bit.
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // For example, when lastFailureMessage is present, mask0 becomes -1 and 0x8.inv(), which
        // equals 0x8.inv(), so this branch runs.
        if (mask0 == 0x8.inv()) {
            return MultipleEventSendingDispatcherWorker.Params(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                        reader),
                localEchoIds = localEchoIds ?: throw Util.missingProperty("localEchoIds",
                        "localEchoIds", reader),
                isEncrypted = isEncrypted ?: throw Util.missingProperty("isEncrypted",
                        "isEncrypted", reader),
                lastFailureMessage = lastFailureMessage
            )
        } else {
            // The parameter list matches Kotlin's synthetic defaults constructor: the four values,
            // an Int mask, and the marker type.
            val localConstructor: Constructor<MultipleEventSendingDispatcherWorker.Params> =
                this.constructorRef ?: MultipleEventSendingDispatcherWorker.Params::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 3 is still set in mask0, so the constructor substitutes the default for the null
            // lastFailureMessage passed here.
            return localConstructor.newInstance(
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                localEchoIds ?: throw Util.missingProperty("localEchoIds", "localEchoIds", reader),
                isEncrypted ?: throw Util.missingProperty("isEncrypted", "isEncrypted", reader),
                lastFailureMessage,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MultipleEventSendingDispatcherWorker.Params?) {
        // Null is rejected here; wrapping the adapter with nullSafe handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("localEchoIds")
        listOfLocalEchoIdentifiersAdapter.toJson(writer, value_.localEchoIds)
        writer.name("isEncrypted")
        booleanAdapter.toJson(writer, value_.isEncrypted)
        // The name is always written, but whether a null value appears in the output depends on
        // the writer's serializeNulls setting.
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.endObject()
    }
}
