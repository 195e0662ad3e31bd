/*
 * Converts SyncWorker.Params to and from a JSON object whose keys match the property names.
 * fromJson reads fields in any order into locals and skips unknown keys. For each defaulted field
 * it sees, it clears one bit of an int mask. The final mask chooses between the plain constructor
 * and the Kotlin defaults constructor. That constructor is looked up by reflection once and cached
 * in constructorRef. toJson writes all five fields with the same shared value adapters.
 */
package org.gallarel.android.sdk.internal.session.sync.job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.internal.session.sync.job.SyncWorker.Params
import java.lang.reflect.Constructor

internal class SyncWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "timeout", "delay",
            "periodic", "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "sessionId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet<Annotation>(), "timeout")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet<Annotation>(), "periodic")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(), "lastFailureMessage")

    @Volatile
    private var constructorRef: Constructor<Params>? = null

    /**
     * 39 is the exact length of the result: 21 characters for the prefix, 17 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SyncWorker.Params").append(')') }

    override fun fromJson(reader: JsonReader): Params {
        reader.beginObject()
        var sessionId: String? = null
        var timeout: Long? = 0L
        var delay: Long? = 0L
        var periodic: Boolean? = false
        var lastFailureMessage: String? = null
        // All bits start set. Reading timeout, delay, periodic or lastFailureMessage clears bit 1,
        // 2, 3 or 4, while sessionId has no bit of its own.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                            "sessionId", reader)
                }
                1 -> {
                    timeout = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
                            "timeout", reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    delay = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delay",
                            "delay", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    periodic = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodic",
                            "periodic", reader)

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null is accepted here and still clears bit 4, so an explicit null
                    // replaces the default while an absent key keeps it.
                    lastFailureMessage = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }

        reader.endObject()
        // -31 is -1 with bits 1 to 4 cleared. The non-null assertions hold because those locals
        // start non-null and a JSON null throws in its branch.
        if (mask == -31) {
            // All parameters with defaults were read; call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return SyncWorker.Params(
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId",
                            "sessionId", reader),
                    timeout = timeout!!,
                    delay = delay!!,
                    periodic = periodic!!,
                    lastFailureMessage = lastFailureMessage
            )
        }
        else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Params> = this.constructorRef ?: Params::class.java
                    .getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            String::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Each bit still set makes the constructor use the declared default for that parameter
            // instead of the value passed. For example, JSON with only sessionId and timeout
            // leaves mask -3, so delay, periodic and lastFailureMessage take their defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    timeout,
                    delay,
                    periodic,
                    lastFailureMessage,
                    mask,
                    null
            )
        }
    }

    /**
     * Fields are written in declaration order. A null lastFailureMessage is handed to the writer,
     * whose serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value_: Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        this.stringAdapter.toJson(writer, value_.sessionId)
        writer.name("timeout")
        this.longAdapter.toJson(writer, value_.timeout)
        writer.name("delay")
        this.longAdapter.toJson(writer, value_.delay)
        writer.name("periodic")
        this.booleanAdapter.toJson(writer, value_.periodic)
        writer.name("lastFailureMessage")
        this.nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.endObject()
    }
}
